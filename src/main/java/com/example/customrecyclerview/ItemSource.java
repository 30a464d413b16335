/*
 * Gives read access to an adapter's current items by list and by position.
 */
package com.example.customrecyclerview;

import java.util.List;

public interface ItemSource {
    
    List getItems();
    
    ListItem getItem(int position);
}
