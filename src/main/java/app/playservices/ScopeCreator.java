/*
 * Rebuilds a Scope from a SafeParcel-format Parcel. It reads field records up to the end offset
 * from the object header, where field 1 is the version code, field 2 the scope string and any
 * other field is skipped. It then checks that reading stopped at the end.
 */
package app.playservices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import safeparcel.SafeParcelReader;

public class ScopeCreator implements Parcelable.Creator<Scope> {
    public Scope createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String scopeUri = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id in this
            // format.
            switch ((char) header) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    scopeUri = SafeParcelReader.createString(parcel, header);
                    break;
                // Skipping unknown ids lets a parcel carrying extra fields still be read.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Scope(versionCode, scopeUri);
    }

    /**
     * A Parcelable.Creator must also supply typed arrays, here of the requested length with null
     * entries.
     */
    public Scope[] newArray(int i) {
        return new Scope[i];
    }
}
