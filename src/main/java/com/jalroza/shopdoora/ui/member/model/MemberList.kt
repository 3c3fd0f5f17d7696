/*
 * Plain, non-Room holder for a status code, member count and Member rows.
 */
package com.jalroza.shopdoora.ui.member.model

data class MemberList(
    var totalMember : Int = 0,
    var statusCode : Int = 0,
    var memberInfo : ArrayList<Member> = arrayListOf()
)
