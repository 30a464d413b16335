/*
 * Computes list separators for three row types in one SuspendLambda. The mode picks the branch: 0
 * for messages, 1 for notifications, any other value for ticket replies. invoke copies the two
 * neighbouring items into a fresh instance and runs invokeSuspend at once. That body never
 * suspends and returns either a SeparatorItem or null. The ticket-reply branch also writes
 * isGroupStart on the right-hand item, so the caller's item objects change as a side effect.
 */
package app.list;

import com.example.customrecyclerview.ItemData;
import com.example.customrecyclerview.SeparatorItem;

import java.util.Calendar;

import app.notifications.NotificationItemUiState;
import app.ticket.reply.TicketReplyItemUiState;
import app.ticket2.DateHeader;
import app.ticket2.StringPair;

import kotlin.jvm.internal.Intrinsics;

// Decides which date separator, if any, goes between two neighbouring list items
public final class ItemChangeFilter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Pair set by invoke on a new instance. Either item, or its data, may be null, and a null is
     * read as having no date.
     */
    public ItemData left;
    public ItemData right;
    /**
     * Chooses both the branch and the type that data is cast to. A row of another type fails with
     * ClassCastException.
     */
    public final int mode;

    /**
     * invoke always passes arity 3 and the completion it received, and keeps the same mode.
     */
    public ItemChangeFilter(int arity, kotlin.coroutines.Continuation completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        // A new instance per call keeps each pair in its own left and right fields, so overlapping
        // calls cannot overwrite each other. Whatever invokeSuspend returns is returned directly.
        switch (mode) {
            case 0:
                ItemChangeFilter filter = new ItemChangeFilter(3, (kotlin.coroutines.Continuation)completion, 0);
                filter.left = (ItemData) first;
                filter.right = (ItemData) second;
                return filter.invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                filter = new ItemChangeFilter(3, (kotlin.coroutines.Continuation)completion, 1);
                filter.left = (ItemData) first;
                filter.right = (ItemData) second;
                return filter.invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                filter = new ItemChangeFilter(3, (kotlin.coroutines.Continuation)completion, 2);
                filter.left = (ItemData) first;
                filter.right = (ItemData) second;
                return filter.invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        SeparatorItem separator = null;
        switch (mode) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // With the Unit passed from invoke this does nothing. A failed Result would be
                // rethrown here.
                kotlin.ResultKt.throwOnFailure(outcome);
                ItemData left = this.left;
                ItemData right = this.right;
                Long previousDate;
                if (left != null) {
                    MessageItemUiState previous = (MessageItemUiState) left.data;
                    if (previous != null) {
                        previousDate = previous.date;
                    } else {
                        previousDate = null;
                    }
                } else {
                    previousDate = null;
                }

                Long currentDate = null;
                if (right != null) {
                    MessageItemUiState current = (MessageItemUiState) right.data;
                    if (current != null) {
                        currentDate = current.date;
                    }
                }

                // Messages get a header when the calendar day differs, in local time. The first
                // row gets one if it has a date; a row without a date never does.
                return DateHeader.Companion.between(previousDate, currentDate);
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(outcome);
                ItemData left = this.left;
                ItemData right = this.right;
                Long previousDate;
                if (left != null) {
                    NotificationItemUiState previous = (NotificationItemUiState) left.data;
                    if (previous != null) {
                        previousDate = previous.date;
                    } else {
                        previousDate = null;
                    }
                } else {
                    previousDate = null;
                }

                Long currentDate = null;
                if (right != null) {
                    NotificationItemUiState current = (NotificationItemUiState) right.data;
                    if (current != null) {
                        currentDate = current.date;
                    }
                }

                // No date on the current notification means no header. If the previous row has no
                // date, the header carries the current date. Example: previous at 23:00 on day 1
                // and current at 01:00 on day 2 differ by day, so the header shows the current
                // timestamp.
                if (currentDate != null) {
                    if (previousDate != null) {
                        long previousMillis = previousDate;
                        long currentMillis = currentDate;
                        // Calendar.getInstance uses the default time zone, so the day comparison
                        // follows the device's local midnight.
                        Calendar previousDay = Calendar.getInstance();
                        previousDay.setTimeInMillis(previousMillis);
                        Calendar currentDay = Calendar.getInstance();
                        currentDay.setTimeInMillis(currentMillis);
                        if (DateHeader.Companion.isSameDay(previousDay, currentDay)) {
                            return separator;
                        }
                    }

                    // Unlike the ticket-reply branch, the notification header is built from the
                    // current item's date.
                    separator = new SeparatorItem(new DateHeader(currentDate));
                }

                return separator;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(outcome);
                ItemData left = this.left;
                ItemData right = this.right;
                Long previousDate;
                if (left != null) {
                    TicketReplyItemUiState previous = (TicketReplyItemUiState) left.data;
                    if (previous != null) {
                        previousDate = previous.date;
                    } else {
                        previousDate = null;
                    }
                } else {
                    previousDate = null;
                }

                Long currentDate = null;
                if (right != null) {
                    TicketReplyItemUiState current = (TicketReplyItemUiState) right.data;
                    if (current != null) {
                        currentDate = current.date;
                    }
                }

                // A labelled block so that a same-day pair can jump past the header code. Ticket
                // replies get a header only when the previous row has a date and the current one
                // is missing or falls on another day. When the previous date is missing, the code
                // also falls through without a header.
                sameDay: {
                    if (previousDate != null) {
                        if (currentDate != null) {
                            long currentMillis = currentDate;
                            long previousMillis = previousDate;
                            Calendar currentDay = Calendar.getInstance();
                            currentDay.setTimeInMillis(currentMillis);
                            Calendar previousDay = Calendar.getInstance();
                            previousDay.setTimeInMillis(previousMillis);
                            if (DateHeader.Companion.isSameDay(currentDay, previousDay)) {
                                break sameDay;
                            }
                        }

                        if (right != null) {
                            TicketReplyItemUiState rightItem = (TicketReplyItemUiState) right.data;
                            if (rightItem != null) {
                                // The right item is marked as starting a group before the header
                                // is returned, so the sender comparison below is skipped for this
                                // pair.
                                rightItem.isGroupStart = true;
                            }
                        }

                        // This header is built from the previous row's date, not the current one.
                        return new SeparatorItem(new DateHeader(previousDate));
                    }
                }

                // Same day: a new group starts only when the sender changes
                if (right != null) {
                    TicketReplyItemUiState rightItem = (TicketReplyItemUiState) right.data;
                    if (rightItem != null) {
                        String previousKey;
                        previousKeyLookup: {
                            if (left != null) {
                                TicketReplyItemUiState leftItem = (TicketReplyItemUiState) left.data;
                                if (leftItem != null) {
                                    StringPair previousSender = leftItem.sender;
                                    if (previousSender != null) {
                                        previousKey = previousSender.key;
                                        break previousKeyLookup;
                                    }
                                }
                            }

                            // No left item, no data or no sender all give a null previous key.
                            previousKey = null;
                        }

                        StringPair currentSender = rightItem.sender;
                        String currentKey;
                        if (currentSender != null) {
                            currentKey = currentSender.key;
                        } else {
                            currentKey = null;
                        }

                        // A group starts when the sender keys differ. Example: keys A and B give
                        // true. Two null keys count as equal, so the result is false.
                        rightItem.isGroupStart = Intrinsics.areEqual(previousKey, currentKey) ^ true;
                    }
                }

                // Still null here: the same-day path and the path with no previous date add no
                // header.
                return separator;
            }
        }
    }
}
