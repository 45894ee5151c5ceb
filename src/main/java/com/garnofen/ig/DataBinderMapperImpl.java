/*
 * Resolves app layout resource ids and root-view tags to the generated binding classes for the
 * data binding framework. getDataBinder first translates a layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 12. Its switch then checks the root view's
 * tag against that code and builds the matching binding, and getLayoutId uses InnerLayoutIdLookup
 * to map the same tags back to layout ids. The three tables cover the same twelve layouts, so
 * adding or removing a layout means changing all of them together. Unknown ids and tags give null
 * or 0 rather than an error, so the framework can try other mappers, such as the one from
 * collectDependencies.
 */
package com.garnofen.ig;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnofen.ig.databinding.ActivityAddContentBindingImpl;
import com.garnofen.ig.databinding.ActivityAdminBindingImpl;
import com.garnofen.ig.databinding.ActivityDetailedBindingImpl;
import com.garnofen.ig.databinding.ActivityMainBindingImpl;
import com.garnofen.ig.databinding.ActivityWebviewAcitivityBindingImpl;
import com.garnofen.ig.databinding.FragmentAttitudeBindingImpl;
import com.garnofen.ig.databinding.FragmentPopularBindingImpl;
import com.garnofen.ig.databinding.FragmentShayariBindingImpl;
import com.garnofen.ig.databinding.HeaderLayoutBindingImpl;
import com.garnofen.ig.databinding.ItemCategoryListBindingImpl;
import com.garnofen.ig.databinding.ItemStatusListBindingImpl;
import com.garnofen.ig.databinding.LeftDrawerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not handled here; the codes only need to be distinct and positive.
     */
    private static final int LAYOUT_ACTIVITYADDCONTENT = 1;
    private static final int LAYOUT_ACTIVITYADMIN = 2;
    private static final int LAYOUT_ACTIVITYDETAILED = 3;
    private static final int LAYOUT_ACTIVITYMAIN = 4;
    private static final int LAYOUT_ACTIVITYWEBVIEWACITIVITY = 5;
    private static final int LAYOUT_FRAGMENTATTITUDE = 6;
    private static final int LAYOUT_FRAGMENTPOPULAR = 7;
    private static final int LAYOUT_FRAGMENTSHAYARI = 8;
    private static final int LAYOUT_HEADERLAYOUT = 9;
    private static final int LAYOUT_ITEMCATEGORYLIST = 10;
    private static final int LAYOUT_ITEMSTATUSLIST = 11;
    private static final int LAYOUT_LEFTDRAWER = 12;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;
    
    static {
        // Sized for its twelve entries; keys are layout resource ids and values are the LAYOUT_
        // codes above.
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_content, LAYOUT_ACTIVITYADDCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin, LAYOUT_ACTIVITYADMIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detailed, LAYOUT_ACTIVITYDETAILED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_acitivity, LAYOUT_ACTIVITYWEBVIEWACITIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attitude, LAYOUT_FRAGMENTATTITUDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_popular, LAYOUT_FRAGMENTPOPULAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shayari, LAYOUT_FRAGMENTSHAYARI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_layout, LAYOUT_HEADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_list, LAYOUT_ITEMCATEGORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_status_list, LAYOUT_ITEMSTATUSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.left_drawer, LAYOUT_LEFTDRAWER);
    }
    
    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Returns a new one-element list on each call, holding the base adapters library's mapper
        // so the framework can also resolve the bindings and BR names that library supplies.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public String convertBrIdToString(final int localId) {
        // Only BR._all (0) is registered, so this returns "_all" for 0 and null for every other
        // id, because SparseArray.get yields null for a missing key.
        return InnerBrLookup.sKeys.get(localId);
    }
    
    /**
     * Returns the binding for a single-root view inflated from layoutId, or null when this mapper
     * does not handle that layout.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
        // Example: R.layout.header_layout maps to 9 and goes on to the tag check, while an id
        // missing from the table maps to 0 and reaches the else branch, which returns null.
        final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view's tag says which variant of the layout was inflated, so a known layout
            // with no tag is treated as an error rather than as a non-binding layout.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the _0 tag of its own layout. For example, code 9 with tag
            // "layout/header_layout_0" returns a new HeaderLayoutBindingImpl, and any other tag
            // throws IllegalArgumentException naming the layout and the tag received.
            switch (localizedLayoutId) {
                // Not reached for the twelve codes in the table, since each has its own case; it
                // only gives the switch a result for any other int.
                default: {
                    return null;
                }
                case LAYOUT_LEFTDRAWER: {
                    if ("layout/left_drawer_0".equals(tag)) {
                        return new LeftDrawerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for left_drawer is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSTATUSLIST: {
                    if ("layout/item_status_list_0".equals(tag)) {
                        return new ItemStatusListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_status_list is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCATEGORYLIST: {
                    if ("layout/item_category_list_0".equals(tag)) {
                        return new ItemCategoryListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_list is invalid. Received: " + tag);
                }
                case LAYOUT_HEADERLAYOUT: {
                    if ("layout/header_layout_0".equals(tag)) {
                        return new HeaderLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for header_layout is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTSHAYARI: {
                    if ("layout/fragment_shayari_0".equals(tag)) {
                        return new FragmentShayariBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_shayari is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPOPULAR: {
                    if ("layout/fragment_popular_0".equals(tag)) {
                        return new FragmentPopularBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_popular is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTATTITUDE: {
                    if ("layout/fragment_attitude_0".equals(tag)) {
                        return new FragmentAttitudeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_attitude is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYWEBVIEWACITIVITY: {
                    if ("layout/activity_webview_acitivity_0".equals(tag)) {
                        return new ActivityWebviewAcitivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview_acitivity is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYDETAILED: {
                    if ("layout/activity_detailed_0".equals(tag)) {
                        return new ActivityDetailedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detailed is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYADMIN: {
                    if ("layout/activity_admin_0".equals(tag)) {
                        return new ActivityAdminBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_admin is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYADDCONTENT: {
                    if ("layout/activity_add_content_0".equals(tag)) {
                        return new ActivityAddContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_content is invalid. Received: " + tag);
                }
            }
        }
        else {
            // The layout id is not in this module's table, so null tells the caller this mapper
            // cannot bind it.
            return null;
        }
    }
    
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views, final int layoutId) {
        // This overload always ends in null, because no layout here is handled as a multi-root
        // binding. It only validates: it throws when the first root of a known layout has no tag,
        // and a null or empty array skips the check.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    
    @Override
    public int getLayoutId(final String tag) {
        // A null tag returns 0 before the map is consulted.
        if (tag == null) {
            return 0;
        }
        // Inverse of the tag checks in getDataBinder: "layout/activity_main_0" gives
        // R.layout.activity_main. A missing key gives null, which is reported as 0, and the
        // Integer is unboxed only when present.
        final Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        if (layoutId != null) {
            return layoutId;
        }
        return 0;
    }
    
    /**
     * A holder class: as a nested static class it is initialized on first access to sKeys, not
     * when the mapper class loads.
     */
    private static class InnerBrLookup
    {
        static final SparseArray<String> sKeys;
        
        static {
            // BR._all is 0, so key 0 maps to the name "_all"; no other property id is known.
            sKeys = new SparseArray<String>(2);
            sKeys.put(BR._all, "_all");
        }
    }
    
    /**
     * A lazily initialized holder like InnerBrLookup. Its twelve keys must match the tag strings
     * tested in getDataBinder exactly, including the _0 suffix, or getLayoutId and getDataBinder
     * would disagree about which tags are valid.
     */
    private static class InnerLayoutIdLookup
    {
        static final HashMap<String, Integer> sKeys;
        
        static {
            sKeys = new HashMap<String, Integer>(12);
            sKeys.put("layout/activity_add_content_0", R.layout.activity_add_content);
            sKeys.put("layout/activity_admin_0", R.layout.activity_admin);
            sKeys.put("layout/activity_detailed_0", R.layout.activity_detailed);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_webview_acitivity_0", R.layout.activity_webview_acitivity);
            sKeys.put("layout/fragment_attitude_0", R.layout.fragment_attitude);
            sKeys.put("layout/fragment_popular_0", R.layout.fragment_popular);
            sKeys.put("layout/fragment_shayari_0", R.layout.fragment_shayari);
            sKeys.put("layout/header_layout_0", R.layout.header_layout);
            sKeys.put("layout/item_category_list_0", R.layout.item_category_list);
            sKeys.put("layout/item_status_list_0", R.layout.item_status_list);
            sKeys.put("layout/left_drawer_0", R.layout.left_drawer);
        }
    }
}
