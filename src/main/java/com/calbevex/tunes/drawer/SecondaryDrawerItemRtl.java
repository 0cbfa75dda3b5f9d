/*
 * A SecondaryDrawerItem that keeps its behaviour but inflates material_drawer_item_secondary_rtl
 * through getLayoutRes.
 */
package com.calbevex.tunes.drawer;

import com.calbevex.tunes.R;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;

public class SecondaryDrawerItemRtl extends SecondaryDrawerItem {

	@Override public int getLayoutRes() {
		return R.layout.material_drawer_item_secondary_rtl;
	}

}
