/*
 * Carries an ARSDetail through an Android Parcel and rebuilds it on the other side. write emits an
 * identity key, then every field in one fixed order, and hands the nested response and request
 * details to their own wrappers, which share the same IdentityCollection. read consumes exactly
 * that sequence, so adding, removing or reordering a field means changing write and read in step.
 * Each top-level write or read starts a fresh IdentityCollection, so an object met twice in one
 * parcel has its fields written once and comes back as one shared instance.
 */
package com.nornerix.mbankcore.model.airlines;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ARSDetail$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornerix.mbankcore.model.airlines.ARSDetail>
{

  /**
   * The wrapped record, stored as passed to the constructor; getParcel returns this same
   * reference.
   */
  private com.nornerix.mbankcore.model.airlines.ARSDetail arsDetail;
  public static final Parcelable.Creator<ARSDetail$$Parcelable> CREATOR = new Parcelable.Creator<ARSDetail$$Parcelable>() {
    @Override
    public ARSDetail$$Parcelable createFromParcel(Parcel parcel) {
      // Android calls this to unparcel; a new IdentityCollection keeps keys from other parcels out
      // of this read.
      return new ARSDetail$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ARSDetail$$Parcelable[] newArray(int size) {
      return new ARSDetail$$Parcelable[size];
    }
  };

  public ARSDetail$$Parcelable(com.nornerix.mbankcore.model.airlines.ARSDetail detail) {
    arsDetail = detail;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Starts a new identity map for this top-level write; nested writes receive and extend it.
    write(arsDetail, parcel, flags, new IdentityCollection());
  }

  public static void write(com.nornerix.mbankcore.model.airlines.ARSDetail detail, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey yields -1 for an instance not yet written in this parcel; otherwise only its key is
    // written and none of its fields, so a record referenced twice costs one int the second time.
    int identity = identityMap.getKey(detail);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The instance is registered before its fields are written, so a nested object pointing back
      // at this record is written as a key instead of recursing again.
      parcel.writeInt(identityMap.put(detail));
      // Strings need no presence flag because Parcel.writeString encodes null itself.
      parcel.writeString(detail.date);
      // Nullable numbers use a flag: -1 alone means null, 1 is followed by the value; fee 2.5
      // writes 1 then 2.5, while null fee writes only -1.
      if (detail.transactionOwner == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(detail.transactionOwner);
      }
      if (detail.fee == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(detail.fee);
      }
      if (detail.destinationUser == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(detail.destinationUser);
      }
      parcel.writeString(detail.transactionIdentifier);
      if (detail.discountAmount == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(detail.discountAmount);
      }
      if (detail.simCatId == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(detail.simCatId);
      }
      parcel.writeString(detail.medium);
      if (detail.merchantId == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(detail.merchantId);
      }
      if (detail.calculatedRewardPoints == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(detail.calculatedRewardPoints);
      }
      if (detail.simbatchId == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(detail.simbatchId);
      }
      if (detail.agentAmount == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(detail.agentAmount);
      }
      if (detail.customerAmount == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(detail.customerAmount);
      }
      if (detail.id == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(detail.id);
      }
      parcel.writeString(detail.sourceOwnerName);
      if (detail.amount == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(detail.amount);
      }
      if (detail.commissionId == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(detail.commissionId);
      }
      parcel.writeString(detail.sourceAccount);
      parcel.writeString(detail.transactionStatus);
      // The nested response detail sits between transactionStatus and transactionType in the
      // stream; read must call its reader at the same point.
      com.nornerix.mbankcore.model.airlines.ARSResponseDetail$$Parcelable.write(detail.responseDetail, parcel, flags, identityMap);
      parcel.writeString(detail.transactionType);
      if (detail.totalAmount == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(detail.totalAmount);
      }
      if (detail.originatingUser == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(detail.originatingUser);
      }
      parcel.writeString(detail.destinationOwnerName);
      parcel.writeString(detail.faceValue);
      // The nested request detail likewise sits between faceValue and destinationAccount.
      com.nornerix.mbankcore.model.airlines.ARSRequestDetail$$Parcelable.write(detail.requestDetail, parcel, flags, identityMap);
      parcel.writeString(detail.destinationAccount);
      parcel.writeString(detail.status);
      if (detail.commissionAmount == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeDouble(detail.commissionAmount);
      }
    }
  }

  @Override
  public com.nornerix.mbankcore.model.airlines.ARSDetail getParcel() {
    return arsDetail;
  }

  public static com.nornerix.mbankcore.model.airlines.ARSDetail read(Parcel parcel, IdentityCollection identityMap) {
    // The first int is the key written by write, either a new key or a reference to an instance
    // already read.
    int identity = parcel.readInt();
    // A known key returns the instance already built, so shared references stay shared after
    // reading.
    if (identityMap.containsKey(identity)) {
      // A key that is still only reserved points at an object whose fields are still being read, a
      // loop this reader refuses with an exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
            "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.nornerix.mbankcore.model.airlines.ARSDetail) identityMap.get(identity);
    }
    // The empty instance is reserved and stored before any field is read, so nested reads that
    // refer back here can find it.
    int reservedIdentity = identityMap.reserve();
    com.nornerix.mbankcore.model.airlines.ARSDetail detail = new com.nornerix.mbankcore.model.airlines.ARSDetail();
    identityMap.put(reservedIdentity, detail);
    detail.date = parcel.readString();
    // Each ternary reads the flag first and reads the value only when the flag is not negative,
    // keeping the stream aligned with write.
    detail.transactionOwner = parcel.readInt() < 0 ? null : parcel.readInt();
    detail.fee = parcel.readInt() < 0 ? null : parcel.readDouble();
    detail.destinationUser = parcel.readInt() < 0 ? null : parcel.readInt();
    detail.transactionIdentifier = parcel.readString();
    detail.discountAmount = parcel.readInt() < 0 ? null : parcel.readDouble();
    detail.simCatId = parcel.readInt() < 0 ? null : parcel.readInt();
    detail.medium = parcel.readString();
    detail.merchantId = parcel.readInt() < 0 ? null : parcel.readInt();
    detail.calculatedRewardPoints = parcel.readInt() < 0 ? null : parcel.readDouble();
    detail.simbatchId = parcel.readInt() < 0 ? null : parcel.readInt();
    detail.agentAmount = parcel.readInt() < 0 ? null : parcel.readDouble();
    detail.customerAmount = parcel.readInt() < 0 ? null : parcel.readDouble();
    detail.id = parcel.readInt() < 0 ? null : parcel.readInt();
    detail.sourceOwnerName = parcel.readString();
    detail.amount = parcel.readInt() < 0 ? null : parcel.readDouble();
    detail.commissionId = parcel.readInt() < 0 ? null : parcel.readInt();
    detail.sourceAccount = parcel.readString();
    detail.transactionStatus = parcel.readString();
    detail.responseDetail = com.nornerix.mbankcore.model.airlines.ARSResponseDetail$$Parcelable.read(parcel, identityMap);
    detail.transactionType = parcel.readString();
    detail.totalAmount = parcel.readInt() < 0 ? null : parcel.readDouble();
    detail.originatingUser = parcel.readInt() < 0 ? null : parcel.readInt();
    detail.destinationOwnerName = parcel.readString();
    detail.faceValue = parcel.readString();
    detail.requestDetail = com.nornerix.mbankcore.model.airlines.ARSRequestDetail$$Parcelable.read(parcel, identityMap);
    detail.destinationAccount = parcel.readString();
    detail.status = parcel.readString();
    detail.commissionAmount = parcel.readInt() < 0 ? null : parcel.readDouble();
    // Stores the finished instance under the key taken from the stream, so later references in
    // this parcel resolve to it.
    identityMap.put(identity, detail);
    return detail;
  }

  @Override
  public int describeContents() {
    // 0 because the parcel carries no file descriptors.
    return 0;
  }
}
