/*
 * Describes one point-history entry with order and voucher details, stored as a Room entity with
 * non-null defaults throughout.
 */
package com.jalroza.shopdoora.ui.member.model

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import androidx.room.Entity

import com.jalroza.shopdoora.model.response.UserInfo

/**
 * Room keys the table by id, and userId is stored in a column named next_offset, so queries must
 * use that name; userInfo can be persisted only through a type converter for UserInfo.
 */
@Entity
data class HistoryByID constructor( @PrimaryKey var id: Int = 0, @ColumnInfo(name = "next_offset") var userId: Int = 0, var url: String = "",  var remark: String = "", var pointTypeName: String = "", var createdByName: String = "", var levelName: String = "", var timeAgo: String = "", var configMemberPointTypeId: Int = 0, var point: Int = 0, var createdDate: String = "", var userInfo: UserInfo = UserInfo(), var productCount: Int = 0, var totalAmt: Int = 0, var voucherNo: String = "", var note: String = "", var orderId: String = "", var statusCode: Int = 0)
