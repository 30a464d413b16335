/*
 * Rebuilds many different objects from Android Parcels behind one Parcelable.Creator, with the
 * integer type fixed at construction choosing the class. createFromParcel and newArray switch on
 * that same number, so cases 0 to 20 and the default must map to the same class in both. Cases 3
 * to 6 and 8 to 18 read the safe-parcel format: validateObjectHeader finds where the object ends,
 * a loop reads each field header, dispatches on its field id and skips ids it doesn't know, and
 * ensureAtEnd then checks that the reads stopped exactly at the end. Cases 0, 1, 2, 7, 19, 20 and
 * the default instead read plain values back to back, in a fixed order that must match how they
 * were written.
 */
package app.binding2;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableLong;
import androidx.databinding.ObservableShort;
import androidx.navigation.NavBackStackEntryState;

import kotlin.jvm.internal.Intrinsics;

import com.jaltetec.didgah.customerportal.data.model.apprelease.AppRelease;
import com.jaltetec.didgah.customerportal.data.model.apprelease.Download;
import com.jaltetec.didgah.customerportal.data.model.apprelease.Release;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.material.badge.BadgeState;
import com.google.firebase.messaging.RemoteMessage;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Parcelable creator for several parcelable types, selected by {@link #type}.
 */
public final class ParcelCreators implements Parcelable.Creator {

    /**
     * Set once in the constructor. Each of 0 to 20 selects its own class, and any other value,
     * negative ones included, falls to the Release branch in both methods.
     */
    public final int type;

    /**
     * Each instance serves one parcelable type, so every type handled here is reached through an
     * instance built with its own number.
     */
    public ParcelCreators(int type) {
        this.type = type;
    }

    /**
     * Reads from the parcel's current position and leaves the position just after the object. That
     * matters when objects sit back to back in one parcel, as the Release and Download elements do
     * in case 19.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                // This is a plain read: the long is taken straight from the current position with
                // no header, so the writer must have put exactly one long here.
                final long value = parcel.readLong();
                final ObservableLong observableLong = new ObservableLong();
                observableLong.set(value);
                return observableLong;
            }
            case 1: {
                // The short travels as a full int, and the cast keeps only its low 16 bits. A
                // written 70000 would come back as 4464, while any value written from a short
                // comes back unchanged.
                final short value = (short) parcel.readInt();
                final ObservableShort observableShort = new ObservableShort();
                observableShort.set(value);
                return observableShort;
            }
            case 2: {
                // This check fails fast with a null-parameter exception on a null parcel, before
                // any read is made.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                // The whole state is one Bundle. The class's own loader is passed so that
                // Parcelable values inside the bundle can be resolved when it is unpacked.
                return new NavBackStackEntryState(parcel.readBundle(NavBackStackEntryState.class.getClassLoader()));
            }
            case 3: {
                // These defaults stand when a field is missing. A parcel holding only field 2
                // yields false together with that int.
                boolean booleanField1 = false;
                int intField2 = 0;
                // validateObjectHeader reads the object's own header and returns the position
                // where its fields end, and the loop below must stop exactly there.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits of the header, which carry the field
                    // id. A header whose low 16 bits are 2 selects the int field, whatever its
                    // upper bits hold.
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            // An unknown id is skipped by the size its header states, so extra
                            // fields from a writer don't derail the reads that follow.
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            intField2 = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        booleanField1 = SafeParcelReader.readBoolean(parcel, header);
                    }
                }
                // Throws a parse exception if the last read left the position anywhere but the
                // object end, as happens when a field's size overruns it.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The constructor takes the boolean (field 1) first, then the int.
                return new ModuleAvailabilityResponse(booleanField1, intField2);
            }
            case 4: {
                // There is one known field, id 1. When it is absent, the response is built with a
                // null PendingIntent.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // The nested PendingIntent is rebuilt through its own CREATOR from the
                        // bytes that the field header bounds.
                        pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ModuleInstallIntentResponse(pendingIntent);
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean booleanField2 = false;
                // The field ids are swapped against case 3: here id 1 is the int and id 2 the
                // boolean. Reusing case 3's branches would read each field with the wrong reader.
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            booleanField2 = SafeParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        intField1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments go in field order, int then boolean, which is the reverse of the
                // argument order in case 3.
                return new ModuleInstallResponse(intField1, booleanField2);
            }
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // The two Long fields start null and stay null when absent, while the int fields
                // default to 0.
                Long longField4 = null;
                int intField5 = 0;
                int intField1 = 0;
                Long longField3 = null;
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    if (c != 5) {
                                        SafeParcelReader.skipUnknownField(parcel, header);
                                    } else {
                                        intField5 = SafeParcelReader.readInt(parcel, header);
                                    }
                                } else {
                                    longField4 = SafeParcelReader.readLongObject(parcel, header);
                                }
                            } else {
                                longField3 = SafeParcelReader.readLongObject(parcel, header);
                            }
                        } else {
                            intField2 = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        intField1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments follow field ids 1 to 5 in order, even though the locals are
                // declared in a different order.
                return new ModuleInstallStatusUpdate(intField1, intField2, longField3, longField4, intField5);
            }
            case 7: {
                // BadgeState.State is read with plain sequential calls and no field headers, so
                // each read below must match the writer's order one for one. A skipped or extra
                // read shifts every later value.
                BadgeState.State state = new BadgeState.State(0);
                state.y = 255;
                state.A = -2;
                state.B = -2;
                state.C = -2;
                state.J = Boolean.TRUE;
                // Plain ints use readInt and can't come back null.
                state.q = parcel.readInt();
                // Nullable Integers go through readSerializable, so each of these may come back
                // null. A value of any other class would fail the cast with a ClassCastException.
                state.r = (Integer) parcel.readSerializable();
                state.s = (Integer) parcel.readSerializable();
                state.t = (Integer) parcel.readSerializable();
                state.u = (Integer) parcel.readSerializable();
                state.v = (Integer) parcel.readSerializable();
                state.w = (Integer) parcel.readSerializable();
                state.x = (Integer) parcel.readSerializable();
                state.y = parcel.readInt();
                state.z = parcel.readString();
                state.A = parcel.readInt();
                state.B = parcel.readInt();
                state.C = parcel.readInt();
                state.E = parcel.readString();
                state.F = parcel.readString();
                state.G = parcel.readInt();
                state.I = (Integer) parcel.readSerializable();
                state.K = (Integer) parcel.readSerializable();
                state.L = (Integer) parcel.readSerializable();
                state.M = (Integer) parcel.readSerializable();
                state.N = (Integer) parcel.readSerializable();
                state.O = (Integer) parcel.readSerializable();
                state.P = (Integer) parcel.readSerializable();
                // S is read before Q and R here, so the writer must emit them in that same order.
                state.S = (Integer) parcel.readSerializable();
                state.Q = (Integer) parcel.readSerializable();
                state.R = (Integer) parcel.readSerializable();
                state.J = (Boolean) parcel.readSerializable();
                // The Locale also comes back through Java serialization, followed by one last
                // Boolean.
                state.D = (Locale) parcel.readSerializable();
                state.T = (Boolean) parcel.readSerializable();
                return state;
            }
            case 8: {
                // Fields 1 to 4 map to the four constructor arguments in the same order.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                boolean booleanField2 = false;
                String stringField4 = null;
                ArrayList listField1 = null;
                String stringField3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                } else {
                                    stringField4 = SafeParcelReader.createString(parcel, header);
                                }
                            } else {
                                stringField3 = SafeParcelReader.createString(parcel, header);
                            }
                        } else {
                            booleanField2 = SafeParcelReader.readBoolean(parcel, header);
                        }
                    } else {
                        // The list is built element by element with Feature.CREATOR. It stays
                        // null, not empty, when field 1 is absent.
                        listField1 = SafeParcelReader.createTypedList(parcel, header, Feature.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ApiFeatureRequest(listField1, booleanField2, stringField3, stringField4);
            }
            case 9: {
                // The field layout is the same as case 12 (int, string, int), but the constructors
                // there and here take the arguments in different orders.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int intField1 = 0;
                String stringField2 = null;
                int intField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                intField3 = SafeParcelReader.readInt(parcel, header);
                            }
                        } else {
                            stringField2 = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        intField1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments are passed in field order 1, 2, 3.
                return new FavaDiagnosticsEntity(intField1, stringField2, intField3);
            }
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                StringToIntConverter stringToIntConverter = null;
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            // The converter is a nested object, parsed through its own CREATOR
                            // within field 2's bounds.
                            stringToIntConverter = (StringToIntConverter) SafeParcelReader.createParcelable(parcel, header, StringToIntConverter.CREATOR);
                        }
                    } else {
                        intField1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Field 1's int is passed first, then the converter, which is null if field 2 was
                // absent.
                return new zaa(intField1, stringToIntConverter);
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList listField2 = null;
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            // Each element is rebuilt with zac.CREATOR. The list is null if field
                            // 2 is missing.
                            listField2 = SafeParcelReader.createTypedList(parcel, header, zac.CREATOR);
                        }
                    } else {
                        intField1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StringToIntConverter(intField1, listField2);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int intField1 = 0;
                String stringField2 = null;
                int intField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                intField3 = SafeParcelReader.readInt(parcel, header);
                            }
                        } else {
                            stringField2 = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        intField1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Unlike case 9, the string from field 2 comes first here, then fields 1 and 3.
                // Fields 1=5, 2="a" and 3=7 give zac("a", 5, 7).
                return new zac(stringField2, intField1, intField3);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String stringField2 = null;
                FastJsonResponse.Field field = null;
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                // Field 3 holds a nested FastJsonResponse.Field, read through its
                                // own CREATOR.
                                field = (FastJsonResponse.Field) SafeParcelReader.createParcelable(parcel, header, FastJsonResponse.Field.CREATOR);
                            }
                        } else {
                            stringField2 = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        intField1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments go in id order: 1, 2, 3.
                return new zam(intField1, stringField2, field);
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList listField2 = null;
                String stringField3 = null;
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                stringField3 = SafeParcelReader.createString(parcel, header);
                            }
                        } else {
                            // Field 2's list elements are rebuilt with zal.CREATOR.
                            listField2 = SafeParcelReader.createTypedList(parcel, header, zal.CREATOR);
                        }
                    } else {
                        intField1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Field 2's list is passed last, after field 3's string. Fields 1=4, 2=[x] and
                // 3="s" give zan(4, "s", [x]).
                return new zan(intField1, stringField3, listField2);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String stringField2 = null;
                int intField1 = 0;
                ArrayList listField3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                // Field 3's list elements are rebuilt with zam.CREATOR.
                                listField3 = SafeParcelReader.createTypedList(parcel, header, zam.CREATOR);
                            }
                        } else {
                            stringField2 = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        intField1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Here the arguments follow id order 1, 2, 3.
                return new zal(intField1, stringField2, listField3);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int intField1 = 0;
                // Field 2 is a raw byte span holding another parcel, not a value that one reader
                // call returns, so it is copied by hand below.
                Parcel dataParcel = null;
                zan mapping = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                // The mapping is a nested zan, read through zan.CREATOR.
                                mapping = (zan) SafeParcelReader.createParcelable(parcel, header, zan.CREATOR);
                            }
                        } else {
                            // readSize reads the field's length in bytes and leaves the position
                            // at the first byte of its content, which is the start of the copy.
                            int size = SafeParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                // Copy the embedded parcel bytes and skip past them
                                Parcel copy = Parcel.obtain();
                                copy.appendFrom(parcel, dataPosition, size);
                                // Without this jump, the loop would go on to parse the copied
                                // bytes as field headers.
                                parcel.setDataPosition(dataPosition + size);
                                // The new Parcel is handed to SafeParcelResponse. With size 5 at
                                // position 100, bytes 100 to 104 are copied and reading resumes at
                                // 105.
                                dataParcel = copy;
                            } else {
                                // An empty span yields a null data parcel rather than an empty
                                // one.
                                dataParcel = null;
                            }
                        }
                    } else {
                        intField1 = SafeParcelReader.readInt(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new SafeParcelResponse(intField1, dataParcel, mapping);
            }
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList listField6 = null;
                String stringField4 = null;
                String stringField12 = null;
                String stringField10 = null;
                String stringField13 = null;
                String stringField17 = null;
                long longField8 = 0;
                long longField16 = 0;
                long longField2 = 0;
                float floatField15 = 0.0f;
                int intField1 = 0;
                int intField14 = 0;
                int intField5 = 0;
                int intField11 = 0;
                boolean booleanField18 = false;
                // The known field ids here run from 1 to 18, and the switch handles each with its
                // own reader.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        case 2:
                            longField2 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        // Ids 3, 7 and 9 are skipped like any unknown id, so their bytes are
                        // consumed but no value is kept.
                        case 3:
                        case 7:
                        case 9:
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            continue;
                        case 4:
                            stringField4 = SafeParcelReader.createString(parcel, header);
                            continue;
                        case 5:
                            intField5 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        case 6:
                            // Field 6 is a list of strings, built with createStringList.
                            listField6 = SafeParcelReader.createStringList(parcel, header);
                            continue;
                        case 8:
                            longField8 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        case 10:
                            stringField10 = SafeParcelReader.createString(parcel, header);
                            continue;
                        case 11:
                            intField11 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        case 12:
                            stringField12 = SafeParcelReader.createString(parcel, header);
                            continue;
                        case 13:
                            stringField13 = SafeParcelReader.createString(parcel, header);
                            continue;
                        case 14:
                            intField14 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        case 15:
                            // Field 15 alone is read with parcel.readFloat directly rather than
                            // through a SafeParcelReader reader.
                            if (SafeParcelReader.readSize(parcel, header) != 4) throw new SafeParcelReader.ParseException("Expected size 4", parcel);
                            // Once the size check passes, exactly four bytes are read, leaving the
                            // position at the field's end. Any other size throws before anything
                            // is read.
                            floatField15 = parcel.readFloat();
                            continue;
                        case 16:
                            longField16 = SafeParcelReader.readLong(parcel, header);
                            continue;
                        case 17:
                            stringField17 = SafeParcelReader.createString(parcel, header);
                            continue;
                        case 18:
                            booleanField18 = SafeParcelReader.readBoolean(parcel, header);
                            continue;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The arguments do not follow field order: field 11's int goes third and field 4's
                // string fourth. When a field changes, check the mapping against this constructor,
                // not against the ids.
                return new WakeLockEvent(intField1, longField2, intField11, stringField4, intField5, listField6, stringField12, longField8, intField14, stringField10, stringField13, floatField15, longField16, stringField17, booleanField18);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 2 is kept, and field 1 and every other id are skipped.
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // A missing field 2 gives a RemoteMessage built from a null bundle.
                return new RemoteMessage(bundle);
            }
            case 19: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // This is a plain sequential format: four strings, then an optional int, then two
                // optional lists, read in exactly this order.
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                String fourthString = parcel.readString();
                ArrayList downloads = null;
                // A leading int flags presence. A 0 gives null and reads nothing more, while any
                // other value is followed by the int itself, so 1 then 42 gives 42.
                Integer optionalInt = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                int hasReleases = parcel.readInt();
                ArrayList releases = null;
                int downloadIndex = 0;
                // Each list is preceded by its own flag. A 0 flag leaves the list null, not empty,
                // and no count is read.
                if (hasReleases != 0) {
                    int releaseCount = parcel.readInt();
                    ArrayList releaseList = new ArrayList(releaseCount);
                    // The elements are read in place from the same parcel, one after another, so
                    // each must consume exactly its own bytes. A count of 2 reads two Release
                    // objects back to back.
                    for (int i = 0; i != releaseCount; i++) {
                        releaseList.add(Release.CREATOR.createFromParcel(parcel));
                    }
                    releases = releaseList;
                }
                // The downloads come after the releases, so their flag is read only once every
                // release has been consumed.
                if (parcel.readInt() != 0) {
                    int downloadCount = parcel.readInt();
                    downloads = new ArrayList(downloadCount);
                    while (downloadIndex != downloadCount) {
                        downloads.add(Download.CREATOR.createFromParcel(parcel));
                        downloadIndex++;
                    }
                }
                // The optional int goes fifth, before both lists, with the releases ahead of the
                // downloads.
                return new AppRelease(firstString, secondString, thirdString, fourthString, optionalInt, releases, downloads);
            }
            case 20: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Three strings are read in order with no flag or header, and a string written as
                // null comes back null.
                String firstString = parcel.readString();
                String secondString = parcel.readString();
                String thirdString = parcel.readString();
                return new Download(firstString, secondString, thirdString);
            }
            default: {
                // Reached for every type outside 0 to 20, for example 21 or -1.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int intValue = parcel.readInt();
                // A flag int precedes the long, as in case 19's optional int: 0 gives null, and
                // otherwise the long follows.
                Long longValue = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                // Two string lists follow in order. createStringArrayList gives null for a list
                // that was written as null.
                ArrayList<String> firstList = parcel.createStringArrayList();
                ArrayList<String> secondList = parcel.createStringArrayList();
                return new Release(intValue, longValue, firstList, secondList);
            }
        }
    }

    /**
     * Its cases mirror createFromParcel one for one: the number that reads a given class makes an
     * array of that class, and the default again gives Release.
     */
    @Override
    public final Object[] newArray(int n) {
        switch (type) {
            case 0: {
                // n is the requested length, and a negative n throws NegativeArraySizeException.
                return new ObservableLong[n];
            }
            case 1: {
                return new ObservableShort[n];
            }
            case 2: {
                return new NavBackStackEntryState[n];
            }
            case 3: {
                return new ModuleAvailabilityResponse[n];
            }
            case 4: {
                return new ModuleInstallIntentResponse[n];
            }
            case 5: {
                return new ModuleInstallResponse[n];
            }
            case 6: {
                return new ModuleInstallStatusUpdate[n];
            }
            case 7: {
                return new BadgeState.State[n];
            }
            case 8: {
                return new ApiFeatureRequest[n];
            }
            case 9: {
                return new FavaDiagnosticsEntity[n];
            }
            case 10: {
                return new zaa[n];
            }
            case 11: {
                return new StringToIntConverter[n];
            }
            case 12: {
                return new zac[n];
            }
            case 13: {
                return new zam[n];
            }
            case 14: {
                return new zan[n];
            }
            case 15: {
                return new zal[n];
            }
            case 16: {
                return new SafeParcelResponse[n];
            }
            case 17: {
                return new WakeLockEvent[n];
            }
            case 18: {
                return new RemoteMessage[n];
            }
            case 19: {
                return new AppRelease[n];
            }
            case 20: {
                return new Download[n];
            }
            default: {
                // As in the default read branch, any type outside 0 to 20 gets Release arrays.
                return new Release[n];
            }
        }
    }
}
