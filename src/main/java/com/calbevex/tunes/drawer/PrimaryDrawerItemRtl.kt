/*
 * Drawer item that behaves like the library's PrimaryDrawerItem but inflates a right-to-left item
 * layout instead.
 */
package com.calbevex.tunes.drawer

import com.calbevex.tunes.R
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem

open class PrimaryDrawerItemRtl : PrimaryDrawerItem() {

    override fun getLayoutRes(): Int {
        return R.layout.material_drawer_item_primary_rtl
    }
}
