/*
 * Snapshot of the current condition that combines notification and message counts, gamification,
 * the last unrated ticket and an advertise block. Any field may be null, and equals, hashCode and
 * toString all handle null. The static copy builds a new snapshot in which only the two count
 * fields can be replaced, and its mask chooses which of them keep their old values.
 */
package app.model.condition;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.data.model.ticket.satisfactionsurvey.TicketSatisfaction;

public final class CurrentConditionState {

    public final CountState notifications_count;
    public final CountState messages_count;
    public final GamificationState gamification;
    public final TicketSatisfaction last_unrated_ticket;
    public final AdvertiseState advertise;

    public CurrentConditionState(CountState notifications_count, CountState messages_count, GamificationState gamification, TicketSatisfaction last_unrated_ticket, AdvertiseState advertise) {
        this.notifications_count = notifications_count;
        this.messages_count = messages_count;
        this.gamification = gamification;
        this.last_unrated_ticket = last_unrated_ticket;
        this.advertise = advertise;
    }

    /**
     * Each set mask bit ignores the matching argument and keeps the old value: bit 1 for
     * notifications_count and bit 2 for messages_count. Example: mask 2 with a fresh CountState
     * replaces notifications_count and keeps messages_count, while mask 0 takes both arguments as
     * given, null included. useCase is always dereferenced, so it must not be null.
     */
    public static CurrentConditionState copy(CurrentConditionState useCase, CountState notifications_count, CountState messages_count, int mask) {
        if ((mask & 1) != 0) {
            notifications_count = useCase.notifications_count;
        }

        if ((mask & 2) != 0) {
            messages_count = useCase.messages_count;
        }

        return new CurrentConditionState(notifications_count,
                messages_count,
                useCase.gamification,
                useCase.last_unrated_ticket,
                useCase.advertise);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CurrentConditionState)) return false;
        CurrentConditionState that = (CurrentConditionState) o;
        if (!Intrinsics.areEqual(notifications_count, that.notifications_count)) return false;
        if (!Intrinsics.areEqual(messages_count, that.messages_count)) return false;
        if (!Intrinsics.areEqual(gamification, that.gamification)) return false;
        if (!Intrinsics.areEqual(last_unrated_ticket, that.last_unrated_ticket)) return false;
        if (!Intrinsics.areEqual(advertise, that.advertise)) return false;
        return true;
    }

    public int hashCode() {
        int result = notifications_count == null ? 0 : notifications_count.hashCode();
        result = result * 31 + (messages_count == null ? 0 : messages_count.hashCode());
        result = result * 31 + (gamification == null ? 0 : gamification.hashCode());
        result = result * 31 + (last_unrated_ticket == null ? 0 : last_unrated_ticket.hashCode());
        result = result * 31 + (advertise == null ? 0 : advertise.hashCode());
        return result;
    }

    public String toString() {
        // The labels use camelCase names such as notificationsCount rather than the field names.
        return "CurrentCondition(notificationsCount=" + notifications_count + ", messagesCount=" + messages_count + ", gamification=" + gamification + ", lastUnratedTicket=" + last_unrated_ticket + ", advertise=" + advertise + ")";
    }
}
