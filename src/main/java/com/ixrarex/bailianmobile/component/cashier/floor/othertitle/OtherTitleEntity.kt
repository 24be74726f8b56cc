/*
 * Holds the group name that OtherTitleFloor shows as its title text.
 */
package com.ixrarex.bailianmobile.component.cashier.floor.othertitle

class OtherTitleEntity {
    var groupName: String? = null

}
