// Stand-in for zhihu Matisse (not on Maven Central): a rule that may refuse a picked item of one
// of its constraint types.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {

    protected abstract Set<MimeType> constraintTypes();

    /** Null accepts the item; a cause refuses it. */
    public abstract IncapableCause filter(Context context, Item item);

    /** Whether the item is of a type this filter checks. */
    protected boolean needFiltering(Context context, Item item) {
        if (item == null) {
            return false;
        }
        for (MimeType type : constraintTypes()) {
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
