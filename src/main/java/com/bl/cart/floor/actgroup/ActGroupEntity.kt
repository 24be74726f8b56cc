/*
 * Binding data for group header floors: the group to show and its click handler.
 */
package com.bl.cart.floor.actgroup

import com.bl.cart.data.group.Group

class ActGroupEntity {

    var event: IActEvent? = null
    var group: Group? = null

}
