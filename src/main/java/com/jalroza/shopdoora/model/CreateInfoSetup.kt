/*
 * One info entry's sequence number, title and description, which default to zero or empty.
 */
package com.jalroza.shopdoora.model

data class CreateInfoSetup(
        var seqNo:Int  =0,
        var title:String= "",
        var description:String= "",
)
