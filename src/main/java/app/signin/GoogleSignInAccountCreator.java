/*
 * Rebuilds a GoogleSignInAccount from a Parcel written as a sequence of tagged fields.
 * createFromParcel reads a header that gives the end position, then loops over the fields and
 * dispatches on each field's id to the matching ParcelReader call. The collected values go to the
 * GoogleSignInAccount constructor in a single call. newArray supplies typed arrays for
 * Parcelable.Creator.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelReader;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel){
        // End offset of this object's fields; the loop reads only up to it.
        int end=ParcelReader.readHeader(parcel);
        // Fields missing from the parcel keep these defaults of 0 or null.
        long expirationTimeSecs=0L;
        int versionCode=0;
        String id=null;
        String idToken=null;
        String email=null;
        String displayName=null;
        Uri photoUrl=null;
        String serverAuthCode=null;
        String obfuscatedIdentifier=null;
        ArrayList grantedScopes=null;
        String givenName=null;
        String familyName=null;
        while(parcel.dataPosition()<end){
            int header=parcel.readInt();
            // The low 16 bits of each header are the field id; a header whose low bits are 8 reads
            // the expiration as a long. Each reader also gets the full header.
            switch(header & 65535){
                case 1:
                    versionCode=ParcelReader.readInt(parcel,header);
                    break;
                case 2:
                    id=ParcelReader.readString(parcel,header);
                    break;
                case 3:
                    idToken=ParcelReader.readString(parcel,header);
                    break;
                case 4:
                    email=ParcelReader.readString(parcel,header);
                    break;
                case 5:
                    displayName=ParcelReader.readString(parcel,header);
                    break;
                case 6:
                    photoUrl=ParcelReader.readParcelable(parcel,header,Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode=ParcelReader.readString(parcel,header);
                    break;
                case 8:
                    expirationTimeSecs=ParcelReader.readLong(parcel,header);
                    break;
                case 9:
                    obfuscatedIdentifier=ParcelReader.readString(parcel,header);
                    break;
                case 10:
                    grantedScopes=ParcelReader.readTypedList(parcel,header,Scope.CREATOR);
                    break;
                case 11:
                    givenName=ParcelReader.readString(parcel,header);
                    break;
                case 12:
                    familyName=ParcelReader.readString(parcel,header);
                    break;
                default:
                    // Unknown ids are skipped, so parcels carrying extra fields still decode.
                    ParcelReader.skipField(parcel,header);
                    break;
            }
        }
        // The end offset is handed back once the loop finishes.
        ParcelReader.ensureAtEnd(parcel,end);
        // Argument order must match the constructor; note that expirationTimeSecs comes right
        // after serverAuthCode.
        return new GoogleSignInAccount(versionCode,id,idToken,email,displayName,photoUrl,serverAuthCode,expirationTimeSecs,obfuscatedIdentifier,grantedScopes,givenName,familyName);
    }

    @Override
    public final Object[] newArray(int size){
        return new GoogleSignInAccount[size];
    }
}
