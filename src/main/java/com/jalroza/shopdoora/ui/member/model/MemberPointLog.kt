/*
 * Records one change to a member point setting as before and after text, with who made it and
 * when.
 */
package com.jalroza.shopdoora.ui.member.model

/**
 * Unlike MemberPoint, this is not Parcelable; every property defaults to null, so an empty
 * instance can be built.
 */
data class MemberPointLog(
        var id: Int? = null
        , var before : String? = null
        , var after : String? = null
        , var action : String? = null
        , var configMemberPointId : Int? = null
        , var applicationConfigId : Int? = null
        , var createdDate : String ?= null
        , var createdBy : Int? = null
        , var createdByName : String? = null)
