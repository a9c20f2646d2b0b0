/*
 * Serializes and rebuilds ConnectionEvent objects for Android parcels using numbered fields. The
 * static writer emits eleven values under ids 1, 2, 4 to 8 and 10 to 13, between the calls at its
 * start and end. The reader takes ids in whatever order they appear and builds the event once the
 * parcel region is used up. The id numbers in the writer must stay in step with the reader's case
 * labels. createFromParcel and newArray are the Parcelable.Creator entry points, and they only
 * forward to the typed a overloads.
 */
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

public class a implements Parcelable.Creator {

    /**
     * The int from the first call is kept in delegate and passed to the closing call, so every
     * field write must sit between those two calls. The flags argument is not used.
     */
    static void a(ConnectionEvent connectionevent, Parcel parcel, int flags) {
        int delegate = com.google.android.gms.common.internal.safeparcel.c.a(parcel);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 1, connectionevent.a_3);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 2, connectionevent.a());
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 4, connectionevent.c(), false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 5, connectionevent.d(), false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 6, connectionevent.e(), false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 7, connectionevent.f(), false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 8, connectionevent.g(), false);
        // Ids 3 and 9 are never written; the jump from 8 to 10 matches the reader, which puts 3
        // and 9 in its catch-all branch.
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 10, connectionevent.k());
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 11, connectionevent.j());
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 12, connectionevent.b());
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 13, connectionevent.h(), false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, delegate);
    }

    /**
     * Each local starts at 0 or null, so a field absent from the parcel reaches the constructor
     * with that default. For example, a parcel carrying only ids 1 and 2 yields an event with
     * eventtype 0 and every string null.
     */
    public ConnectionEvent a(Parcel parcel) {
        int version, eventtype;
        long timemillis, elapsedtimeushr1, elapsedtimeushr2;
        String target, callerpackage, receiverpackage, servicename;
        String chosenservicename, extra;

        int compare = com.google.android.gms.common.internal.safeparcel.a.b(parcel);

        timemillis = elapsedtimeushr1 = elapsedtimeushr2 = 0L;
        servicename = chosenservicename = extra = callerpackage = receiverpackage = target = null;
        version = eventtype = 0;

        // Each pass reads one header and switches on the id taken from it, stopping once the data
        // position reaches the bound computed above.
        while (parcel.dataPosition() < compare) {
            int header = com.google.android.gms.common.internal.safeparcel.a.a(parcel);
            switch (com.google.android.gms.common.internal.safeparcel.a.a(header)) {
                case 1:
                    version = com.google.android.gms.common.internal.safeparcel.a.e(parcel, header);
                    break;
                case 2:
                    timemillis = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                case 4:
                    target = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
                    break;
                case 5:
                    callerpackage = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
                    break;
                case 6:
                    receiverpackage = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
                    break;
                case 7:
                    servicename = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
                    break;
                case 8:
                    chosenservicename = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
                    break;
                case 10:
                    elapsedtimeushr1 = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                case 11:
                    elapsedtimeushr2 = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                case 12:
                    eventtype = com.google.android.gms.common.internal.safeparcel.a.e(parcel, header);
                    break;
                case 13:
                    extra = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
                    break;
                // Ids 3 and 9, and any id not listed, share this branch, which assigns nothing, so
                // their values never reach the event.
                case 3:
                case 9:
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
                    break;
            }
        }

        // The loop exits only at or past the bound, so a mismatch means the last field ran past
        // it. A b is then thrown with the bound in its message instead of returning a partly read
        // event.
        if (parcel.dataPosition() != compare) {
            throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + compare, parcel);
        }
        // The constructor's argument order differs from the id order: eventtype (id 12) is third,
        // and the longs from ids 10 and 11 come last.
        return new ConnectionEvent(version, timemillis, eventtype, target, callerpackage, receiverpackage, servicename, chosenservicename, extra, elapsedtimeushr1, elapsedtimeushr2);
    }

    public ConnectionEvent[] a(int size) {
        return new ConnectionEvent[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return a(size);
    }
}
