/*
 * Holds one policy entry in mutable fields, all nullable except id, which defaults to 0.
 */
package com.jalroza.shopdoora.ui.policy.model

data class Policy(

    var id: Int = 0,
    var serNo: Int? = null,
    var seqNo: Int? = null,
    var title: String?= null,
    var description: String?= null,

    var createdDate: String?= null,
    var createdBy: Int?= null,
)
