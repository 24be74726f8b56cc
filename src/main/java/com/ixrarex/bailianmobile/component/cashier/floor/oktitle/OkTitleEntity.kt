/*
 * Nullable strings that OkTitleFloor binds: logo, intro text, service charge and order amount.
 */
package com.ixrarex.bailianmobile.component.cashier.floor.oktitle

class OkTitleEntity {
    var name:String?=null
    var iconUrl:String?=null
    var desc:String?=null
    var serviceCharge:String?=null
    var orderAmt:String?=null

}
