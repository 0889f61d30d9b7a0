/*
 * Gives header and footer rows of an OpenDetailsAdapter the full width of a GridLayoutManager row
 * while each child row takes one span, reading the adapter's flag arrays and building them first
 * if they are still missing.
 */
package app.merchant.opendetails;

import androidx.recyclerview.widget.GridLayoutManager;

public class OpenDetailsSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public OpenDetailsAdapter<?, ?, ?, ?> adapter = null;
    public GridLayoutManager layoutManager = null;

    public OpenDetailsSpanLookup(OpenDetailsAdapter<?, ?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        /*父项与尾部占满整行*/
        int spanCount = 1;
        if (adapter.headerFlags == null) {
            adapter.buildItemIndex();
        }
        // Example: with a span count of 3, a header or footer returns 3 and a child returns 1, so
        // a group's children fill cells three per line.
        if (adapter.headerFlags[position]) {
            spanCount = layoutManager.getSpanCount();
        } else {
            if (adapter.footerFlags == null) {
                adapter.buildItemIndex();
            }
            if (adapter.footerFlags[position]) {
                spanCount = layoutManager.getSpanCount();
            }
        }

        return spanCount;
    }
}
