/*
 * Supplies the page for a single style: a fixed component name and caption, no group support, and
 * one page cache that every instance shares, keyed weakly by ownerView.
 */
package com.install4j.gui.views.installer.styles;

import com.install4j.gui.ownerView;
import com.install4j.gui.views.installer.pages.Page;
import com.install4j.gui.views.installer.pages.PageCache;
import com.install4j.gui.views.installer.pages.PageHost;

import java.util.WeakHashMap;

public class StyleComponent extends Page {
    /**
     * Static, so all pages share this cache; weak keys let an entry go once its ownerView key is
     * no longer strongly reachable.
     */
    private static WeakHashMap<ownerView, PageCache> componentCache = new WeakHashMap<ownerView, PageCache>();

    public StyleComponent(PageHost styleEditor) {
        super(styleEditor);
    }

    @Override
    public String getComponentName() {
        return "Style-Component";
    }

    @Override
    protected String getCaption() {
        return "Style";
    }

    @Override
    protected boolean supportsGroups() {
        return false;
    }

    @Override
    protected WeakHashMap<ownerView, PageCache> getCache() {
        return componentCache;
    }
}
