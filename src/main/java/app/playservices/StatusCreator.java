/*
 * Rebuilds a Status from a SafeParcel-format Parcel. It walks the field records up to the end
 * offset from the header: 1 is the status code, 2 the message, 3 a PendingIntent, 4 a
 * ConnectionResult and 1000 the version code. Missing fields keep zero or null, unknown ids are
 * skipped, and ensureAtEnd checks the position before the Status is built.
 */
package app.playservices;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import safeparcel.SafeParcelReader;

public class StatusCreator implements Parcelable.Creator<Status> {
    public Status createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int statusCode = 0;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        String statusMessage = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    statusMessage = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 4:
                    connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                default:
                    // The version field sits at id 1000, outside the numbered cases, so it is
                    // matched in the default branch, and every other id is skipped.
                    if (((char) header) != 1000) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                    } else {
                        versionCode = SafeParcelReader.readInt(parcel, header);
                        break;
                    }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Status(versionCode, statusCode, statusMessage, pendingIntent, connectionResult);
    }

    /**
     * Typed array of the requested length, with null entries, as a Parcelable.Creator requires.
     */
    public Status[] newArray(int i) {
        return new Status[i];
    }
}
