// Stand-in for irshulx Editor (not on Maven Central): a vertical list of text, image and video
// blocks; text is styled with spans, rendered from HTML and read back as HTML.
package com.github.irshulx;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.LeadingMarginSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.irshulx.models.EditorTextStyle;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Editor extends LinearLayout {

    /** Told of a tap on a video block, with the video's link. */
    public interface WatchListener {
        void onWatch(String url);
    }

    private static final Pattern NUMBERED = Pattern.compile("^(\\d+)\\. ");

    private EditorListener editorListener;
    private WatchListener watchListener;

    public Editor(Context context) {
        this(context, null);
    }

    public Editor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Editor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        addTextBlock();
    }

    public void setEditorListener(EditorListener editorListener) {
        this.editorListener = editorListener;
    }

    public void setWatchListener(WatchListener watchListener) {
        this.watchListener = watchListener;
    }

    /** Appends the HTML as styled text, filling the last text block if it is still empty. */
    @SuppressWarnings("deprecation")
    public void render(String html) {
        View last = getChildAt(getChildCount() - 1);
        EditText block = last instanceof EditText && ((EditText) last).length() == 0
                ? (EditText) last : addTextBlock();
        // The whole HTML goes into one text block in this stub, so the img tags written by
        // getContentAsHTML come back as image placeholders inside the text, not as image or video
        // blocks, whereas the library parses the HTML back into separate blocks.
        block.setText(Html.fromHtml(html));
    }

    public void clearAllContents() {
        removeAllViews();
        addTextBlock();
    }

    @SuppressWarnings("deprecation")
    public String getContentAsHTML() {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Object tag = child.getTag();
            if (child instanceof EditText) {
                Editable text = ((EditText) child).getText();
                if (text.length() > 0) {
                    html.append(Html.toHtml(text));
                }
            } else if (tag instanceof ImageBlock && ((ImageBlock) tag).url != null) {
                html.append("<img src=\"").append(TextUtils.htmlEncode(((ImageBlock) tag).url))
                        .append("\">");
            } else if (tag instanceof VideoBlock) {
                VideoBlock video = (VideoBlock) tag;
                html.append("<a href=\"").append(TextUtils.htmlEncode(video.videoUrl))
                        .append("\"><img src=\"").append(TextUtils.htmlEncode(video.thumbnailUrl))
                        .append("\"></a>");
            }
        }
        return html.toString();
    }

    public void updateTextStyle(EditorTextStyle style) {
        EditText block = currentText();
        Editable text = block.getText();
        int selStart = selectionStart(block);
        int selEnd = selectionEnd(block);
        int paraStart = text.toString().lastIndexOf('\n', selStart - 1) + 1;
        int newline = text.toString().indexOf('\n', selEnd);
        int paraEnd = newline < 0 ? text.length() : newline + 1;
        int start = selStart;
        int end = selEnd;
        if (start == end) {
            start = paraStart;
            end = newline < 0 ? text.length() : newline;
        }
        int charFlags = start == end
                ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
        float indent = 24f * getResources().getDisplayMetrics().density;
        switch (style) {
            case H1:
                text.setSpan(new RelativeSizeSpan(1.6f), start, end, charFlags);
                text.setSpan(new StyleSpan(Typeface.BOLD), start, end, charFlags);
                break;
            case H2:
                text.setSpan(new RelativeSizeSpan(1.3f), start, end, charFlags);
                text.setSpan(new StyleSpan(Typeface.BOLD), start, end, charFlags);
                break;
            case BOLD:
                text.setSpan(new StyleSpan(Typeface.BOLD), start, end, charFlags);
                break;
            case ITALIC:
                text.setSpan(new StyleSpan(Typeface.ITALIC), start, end, charFlags);
                break;
            case NORMAL:
                removeSpans(text, start, end, StyleSpan.class);
                removeSpans(text, start, end, RelativeSizeSpan.class);
                removeSpans(text, paraStart, paraEnd, QuoteSpan.class);
                removeSpans(text, paraStart, paraEnd, LeadingMarginSpan.Standard.class);
                break;
            case BLOCKQUOTE:
                text.setSpan(new QuoteSpan(), paraStart, paraEnd, Spanned.SPAN_PARAGRAPH);
                break;
            case INDENT:
                text.setSpan(new LeadingMarginSpan.Standard((int) indent), paraStart, paraEnd,
                        Spanned.SPAN_PARAGRAPH);
                break;
            case OUTDENT:
                LeadingMarginSpan.Standard[] margins =
                        text.getSpans(paraStart, paraEnd, LeadingMarginSpan.Standard.class);
                if (margins.length > 0) {
                    text.removeSpan(margins[margins.length - 1]);
                }
                break;
            default:
                break;
        }
    }

    /** Starts the current paragraph with a bullet, or with the number after the one above it. */
    public void insertList(boolean numbered) {
        EditText block = currentText();
        Editable text = block.getText();
        int cursor = Math.max(0, block.getSelectionStart());
        int paraStart = text.toString().lastIndexOf('\n', cursor - 1) + 1;
        String marker = "\u2022 ";
        if (numbered) {
            int number = 1;
            if (paraStart > 0) {
                int prevStart = text.toString().lastIndexOf('\n', paraStart - 2) + 1;
                Matcher m = NUMBERED.matcher(text.subSequence(prevStart, paraStart));
                if (m.find()) {
                    number = Integer.parseInt(m.group(1)) + 1;
                }
            }
            marker = number + ". ";
        }
        text.insert(paraStart, marker);
    }

    /** Asks for a link and puts it on the selection, or inserts it at the cursor. */
    public void insertLink() {
        final EditText block = currentText();
        final int start = selectionStart(block);
        final int end = selectionEnd(block);
        final EditText input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        input.setHint("https://");
        new AlertDialog.Builder(getContext())
                .setTitle("Insert link")
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String url = input.getText().toString().trim();
                    if (url.isEmpty()) {
                        return;
                    }
                    Editable text = block.getText();
                    int linkEnd = end;
                    if (start == end) {
                        text.insert(start, url);
                        linkEnd = start + url.length();
                    }
                    text.setSpan(new URLSpan(url), start, linkEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Adds the image and hands it to EditorListener.onUpload with a new uuid. */
    public void insertImage(Bitmap bitmap) {
        String uuid = UUID.randomUUID().toString();
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setImageBitmap(bitmap);
        image.setTag(new ImageBlock(uuid));
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addTextBlock();
        if (editorListener != null) {
            editorListener.onUpload(bitmap, uuid);
        }
    }

    /** Gives the image inserted under uuid the url it was stored at. */
    public void onImageUploadComplete(String url, String uuid) {
        for (int i = 0; i < getChildCount(); i++) {
            Object tag = getChildAt(i).getTag();
            if (tag instanceof ImageBlock && ((ImageBlock) tag).uuid.equals(uuid)) {
                ((ImageBlock) tag).url = url;
            }
        }
    }

    /** Adds a video block; tapping it calls the WatchListener with the video link. */
    public void insertImageForVideo(String thumbnailUrl, final String videoUrl) {
        TextView video = new TextView(getContext());
        video.setText("\u25B6 " + videoUrl);
        video.setTag(new VideoBlock(thumbnailUrl, videoUrl));
        video.setOnClickListener(v -> {
            if (watchListener != null) {
                watchListener.onWatch(videoUrl);
            }
        });
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addTextBlock();
    }

    private EditText addTextBlock() {
        final EditText block = new EditText(getContext());
        block.setBackground(null);
        block.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editorListener != null) {
                    editorListener.onTextChanged(block, s);
                }
            }
        });
        addView(block, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return block;
    }

    /** The focused text block, else the last one. */
    private EditText currentText() {
        View focused = getFocusedChild();
        if (focused instanceof EditText) {
            return (EditText) focused;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return addTextBlock();
    }

    private static int selectionStart(EditText block) {
        return Math.max(0, Math.min(block.getSelectionStart(), block.getSelectionEnd()));
    }

    private static int selectionEnd(EditText block) {
        return Math.max(selectionStart(block),
                Math.max(block.getSelectionStart(), block.getSelectionEnd()));
    }

    private static void removeSpans(Editable text, int start, int end, Class<?> type) {
        for (Object span : text.getSpans(start, end, type)) {
            text.removeSpan(span);
        }
    }

    private static final class ImageBlock {
        final String uuid;
        String url;

        ImageBlock(String uuid) {
            this.uuid = uuid;
        }
    }

    private static final class VideoBlock {
        final String thumbnailUrl;
        final String videoUrl;

        VideoBlock(String thumbnailUrl, String videoUrl) {
            this.thumbnailUrl = thumbnailUrl;
            this.videoUrl = videoUrl;
        }
    }
}
