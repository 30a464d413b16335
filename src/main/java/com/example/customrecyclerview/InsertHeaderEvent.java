/*
 * List event asking for a header to be inserted for a reply item UI state. Equality and hashing
 * depend only on that entity, so two events for equal entities are interchangeable.
 */
package com.example.customrecyclerview;

import app.ticket.reply.TicketReplyItemUiState;

public final class InsertHeaderEvent extends ListEvent {
    public final TicketReplyItemUiState sampleEntity;
    
    public InsertHeaderEvent(TicketReplyItemUiState sampleEntity) {
        this.sampleEntity= sampleEntity;
    }
    
    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof InsertHeaderEvent)) return false;
        InsertHeaderEvent o= (InsertHeaderEvent) other;
        // Uses the entity's own equals, so the entity's equality rules decide whether two header
        // events match.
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
        return "InsertItemHeader(sampleEntity=" + sampleEntity + ')';
    }
}
