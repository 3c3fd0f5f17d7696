/*
 * Returns the fourth element of the split link; throws if there are fewer than four.
 */
package com.jalroza.shopdoora.ui.yutaYoga.editPage

internal class SplitLinkIdLambda(private val splitLink : List<String>): Function0<String> {
    override fun invoke(): String {
        return splitLink[3]
    }

}
