/*
 * Callback receiving a clicked list item's int, Id and TabletName values.
 */
package com.alroria.wapdabill.electricitybill.Bill_listeners;

public interface ListItemClickListener {
    void onListItemClick(int Item, String Id, String TabletName);
}
