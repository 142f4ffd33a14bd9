/*
 * Holds one invitation or application record as plain strings; every field defaults to empty, so
 * an unset value reads as empty rather than null.
 */
package com.brabevio.zmt.core.bean

class InvitationAndApplicationInfo {

    var iaaId = ""

    var iaaIaatId = ""

    var iaaSenderMemberId = ""

    var iaaReceiverMemberId = ""

    var iaaContent = ""

    var iaaTime = ""

    var iaaSenderMessage = ""

    var iaaResponseTime = ""

    var iaaStatus = ""

    var sendMemberId = ""

    var sendMemberName = ""

    var iaatName = ""

    var applyTime = ""

    var receiveMemberName = ""

    var iaaResponseMessage = ""
}
