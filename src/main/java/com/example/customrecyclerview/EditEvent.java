/*
 * List event that carries a reply item UI state to edit. Equality, hashing and the string form all
 * go through the wrapped entity.
 */
package com.example.customrecyclerview;

import app.ticket.reply.TicketReplyItemUiState;

public final class EditEvent extends ListEvent {
    public final TicketReplyItemUiState sampleEntity;
    
    public EditEvent(TicketReplyItemUiState sampleEntity) {
        this.sampleEntity= sampleEntity;
    }
    
    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof EditEvent)) return false;
        EditEvent o= (EditEvent) other;
        // Compares by calling equals on the entity itself, so two events holding equal entities
        // count as equal.
        if(!sampleEntity.equals(o.sampleEntity))
            return false;
        return true;
    }
    
    @Override
    public final int hashCode() {
        return sampleEntity.hashCode();
    }
    
    @Override
    public final String toString() {
        return "Edit(sampleEntity=" + sampleEntity + ')';
    }
}
