/*
 * Checks the layout-to-binding mapping. Each of twelve layouts must inflate to its generated
 * BindingImpl class, and include tags must yield nested bindings with their own view fields. The
 * mapper must refuse a view whose tag names another layout and fail on an untagged view. It must
 * return null for a layout it has no binding for and turn a tag string back into its layout id.
 */
package com.garnofen.ig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garnofen.ig.databinding.ActivityDetailedBinding;
import com.garnofen.ig.databinding.FragmentPopularBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    /**
     * A null parent with no attach gives a detached root, which is enough to check the binding's
     * class and fields.
     */
    private ViewDataBinding inflate(int layoutId) {
        return DataBindingUtil.inflate(inflater, layoutId, null, false);
    }

    @Test
    public void everyLayoutGetsItsBindingAndIncludesTheirOwn() {
        int[] layouts = {R.layout.activity_add_content, R.layout.activity_admin, R.layout.activity_detailed,
                R.layout.activity_main, R.layout.activity_webview_acitivity, R.layout.fragment_attitude,
                R.layout.fragment_popular, R.layout.fragment_shayari, R.layout.header_layout,
                R.layout.item_category_list, R.layout.item_status_list, R.layout.left_drawer};
        String[] bindings = {"ActivityAddContent", "ActivityAdmin", "ActivityDetailed", "ActivityMain",
                "ActivityWebviewAcitivity", "FragmentAttitude", "FragmentPopular", "FragmentShayari",
                "HeaderLayout", "ItemCategoryList", "ItemStatusList", "LeftDrawer"};
        for (int i = 0; i < layouts.length; i++) {
            // The two arrays are matched by index, so a layout added to one must go into the other
            // at the same place.
            assertEquals(bindings[i] + "BindingImpl", inflate(layouts[i]).getClass().getSimpleName());
        }
        ActivityDetailedBinding detailed = (ActivityDetailedBinding) inflate(R.layout.activity_detailed);
        assertEquals(R.id.tv_name, detailed.tvName.getId());
        assertEquals(R.id.tv_header_title, detailed.head.tvHeaderTitle.getId());
        FragmentPopularBinding popular = (FragmentPopularBinding) inflate(R.layout.fragment_popular);
        // The included layout's root view is also exposed on its own binding as the field named
        // head.
        assertEquals(popular.head.getRoot(), popular.head.head);
    }

    @Test
    public void knownLayoutWithWrongTagIsRefusedAndUnknownOneGivesNull() {
        // A plain inflate leaves the root carrying the layout tag the mapper reads, the same
        // left_drawer tag that getLayoutId resolves below.
        View view = inflater.inflate(R.layout.left_drawer, null);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.header_layout));
        view.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.left_drawer));
        // dialog_change_size has no binding in the mapper, so null comes back rather than an
        // exception, even for an untagged view.
        assertEquals(null, mapper.getDataBinder(null, view, R.layout.dialog_change_size));
        assertEquals(R.layout.left_drawer, mapper.getLayoutId("layout/left_drawer_0"));
    }
}
