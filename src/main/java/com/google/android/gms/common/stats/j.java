/*
 * Serializes and rebuilds WakeLockEvent objects for Android parcels using numbered fields. The
 * static writer emits thirteen values under ids 1, 2, 4, 5, 6, 8 and 10 to 16, between the calls
 * at its start and end. The reader takes ids in whatever order they appear, fills typed locals and
 * builds the event once the parcel region is used up. Both sides must agree on each id and on how
 * its value is written and read back. createFromParcel and newArray only forward to the typed a
 * overloads.
 */
package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class j implements Parcelable.Creator {

    /**
     * The int from the first call is kept in delegate and passed to the closing call, so every
     * field write must sit between those two calls. The flags argument is not used.
     */
    static void a(WakeLockEvent wakelockevent, Parcel parcel, int flags) {
        int delegate = com.google.android.gms.common.internal.safeparcel.c.a(parcel);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 1, wakelockevent.a);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 2, wakelockevent.a());
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 4, wakelockevent.c(), false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 5, wakelockevent.e());
        // Id 6 is the only field written through c.b, and the reader takes it back with a.q into
        // an ArrayList, so this pair must change together.
        com.google.android.gms.common.internal.safeparcel.c.b(parcel, 6, wakelockevent.f(), false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 8, wakelockevent.h());
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 10, wakelockevent.d(), false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 11, wakelockevent.b());
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 12, wakelockevent.g(), false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 13, wakelockevent.k(), false);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 14, wakelockevent.j());
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 15, wakelockevent.m());
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 16, wakelockevent.n());
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, delegate);
    }

    /**
     * Every local starts at 0, 0.0 or null, so a field missing from the parcel reaches the
     * constructor with that default. For example, a parcel without id 15 gives f = 0.0.
     */
    public WakeLockEvent a(Parcel parcel) {
        int version, eventtype, uid, timeoutmillis;
        long timemillis, elapsedtimeushr1, elapsedtimeushr2;
        float f;
        String wakelockname, wakelockids, eventname, extra;
        ArrayList workechain;

        int compare = com.google.android.gms.common.internal.safeparcel.a.b(parcel);

        timemillis = elapsedtimeushr1 = elapsedtimeushr2 = 0L;
        f = 0.0F;
        eventtype = timeoutmillis = 0;
        extra = wakelockids = eventname = wakelockname = null;
        workechain = null;
        version = uid = 0;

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
                    wakelockname = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
                    break;
                case 5:
                    eventtype = com.google.android.gms.common.internal.safeparcel.a.e(parcel, header);
                    break;
                case 6:
                    workechain = com.google.android.gms.common.internal.safeparcel.a.q(parcel, header);
                    break;
                case 8:
                    elapsedtimeushr1 = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                case 10:
                    wakelockids = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
                    break;
                case 11:
                    uid = com.google.android.gms.common.internal.safeparcel.a.e(parcel, header);
                    break;
                case 12:
                    eventname = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
                    break;
                case 13:
                    extra = com.google.android.gms.common.internal.safeparcel.a.k(parcel, header);
                    break;
                case 14:
                    timeoutmillis = com.google.android.gms.common.internal.safeparcel.a.e(parcel, header);
                    break;
                case 15:
                    f = com.google.android.gms.common.internal.safeparcel.a.i(parcel, header);
                    break;
                case 16:
                    elapsedtimeushr2 = com.google.android.gms.common.internal.safeparcel.a.g(parcel, header);
                    break;
                // Ids 3, 7 and 9, and any id not listed, fall into this branch, which assigns
                // nothing, so those values never reach the event.
                case 3:
                case 7:
                case 9:
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(parcel, header);
                    break;
            }
        }

        // The loop exits only at or past the bound, so a mismatch means the last field ran past
        // it. A b is then thrown with the bound in its message rather than returning a partly read
        // event.
        if (parcel.dataPosition() != compare) {
            throw new com.google.android.gms.common.internal.safeparcel.b("Overread allowed size end=" + compare, parcel);
        }
        // The argument order differs from the id order: uid (id 11) is third, eventtype (id 5) is
        // fifth, and the float from id 15 and the long from id 16 come last.
        return new WakeLockEvent(version, timemillis, uid, wakelockname, eventtype, workechain, eventname, elapsedtimeushr1, timeoutmillis, wakelockids, extra, f, elapsedtimeushr2);
    }

    public WakeLockEvent[] a(int size) {
        return new WakeLockEvent[size];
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
