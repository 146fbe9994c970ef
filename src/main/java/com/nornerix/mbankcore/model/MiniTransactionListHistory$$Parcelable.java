/*
 * Flattens a MiniTransactionListHistory into an Android Parcel and rebuilds it from one.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and pass it to the static write
 * and read methods. Those methods hand the same map to TransactionDetail$$Parcelable for every
 * list element. The map gives each object an integer id the first time it is seen, so an object
 * reached twice is written once and read back as one shared instance. read must consume ints in
 * exactly the order write emits them.
 */
package com.nornerix.mbankcore.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MiniTransactionListHistory$$Parcelable
    implements Parcelable, ParcelWrapper<com.nornerix.mbankcore.model.MiniTransactionListHistory>
{

    private com.nornerix.mbankcore.model.MiniTransactionListHistory miniTransactionListHistory$$0;

    public MiniTransactionListHistory$$Parcelable(com.nornerix.mbankcore.model.MiniTransactionListHistory miniTransactionListHistory$$2) {
        miniTransactionListHistory$$0 = miniTransactionListHistory$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(miniTransactionListHistory$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * For an object seen for the first time, write emits its id, then lastPage as a flag int (1,
     * or -1 for null) followed by the value, then the list size (or -1 for null) followed by each
     * TransactionDetail, then currentPage in the same flag form. For lastPage 5, two details and a
     * null currentPage, that is: id, 1, 5, 2, detail, detail, -1.
     */
    public static void write(com.nornerix.mbankcore.model.MiniTransactionListHistory miniTransactionListHistory$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(miniTransactionListHistory$$1);
        // An id other than -1 means this object was already written into this parcel, so only the
        // id is emitted.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put(miniTransactionListHistory$$1));
            if (miniTransactionListHistory$$1 .getLastPage() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(miniTransactionListHistory$$1 .getLastPage());
            }
            if (miniTransactionListHistory$$1 .getTransactionList() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(miniTransactionListHistory$$1 .getTransactionList().size());
                for (com.nornerix.mbankcore.model.TransactionDetail transactionDetail$$0 : miniTransactionListHistory$$1 .getTransactionList()) {
                    com.nornerix.mbankcore.model.TransactionDetail$$Parcelable.write(transactionDetail$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            if (miniTransactionListHistory$$1 .getCurrentPage() == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(miniTransactionListHistory$$1 .getCurrentPage());
            }
        }
    }

    @Override
    public com.nornerix.mbankcore.model.MiniTransactionListHistory getParcel() {
        return miniTransactionListHistory$$0;
    }

    public static final Parcelable.Creator<com.nornerix.mbankcore.model.MiniTransactionListHistory$$Parcelable> CREATOR = new Parcelable.Creator<com.nornerix.mbankcore.model.MiniTransactionListHistory$$Parcelable>() {


        @Override
        public com.nornerix.mbankcore.model.MiniTransactionListHistory$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new com.nornerix.mbankcore.model.MiniTransactionListHistory$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public com.nornerix.mbankcore.model.MiniTransactionListHistory$$Parcelable[] newArray(int size) {
            return new com.nornerix.mbankcore.model.MiniTransactionListHistory$$Parcelable[size];
        }

    }
    ;

    /**
     * Mirrors write: it reads the id first, and if the map already holds that id it returns the
     * stored instance without reading any fields, because write emitted nothing more for it.
     */
    public static com.nornerix.mbankcore.model.MiniTransactionListHistory read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int _id$$0 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(_id$$0)) {
            // A reserved id has no finished object yet, so meeting it again means a cycle that
            // this read cannot resolve, and reading stops with an exception.
            if (identityMap$$1 .isReserved(_id$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.nornerix.mbankcore.model.MiniTransactionListHistory) identityMap$$1 .get(_id$$0));
        }
        // The new instance goes into the map under a reserved id before its fields are read, so a
        // nested TransactionDetail that points back to it can find it.
        int _id$$1 = identityMap$$1 .reserve();
        com.nornerix.mbankcore.model.MiniTransactionListHistory miniTransactionListHistory$$5 = new com.nornerix.mbankcore.model.MiniTransactionListHistory();
        identityMap$$1 .put(_id$$1,miniTransactionListHistory$$5 );
        int int$$1 = parcel$$3 .readInt();
        // A negative flag means write stored null and no value int follows; otherwise the next int
        // is the page number.
        Integer lastPage$$2 = int$$1 < 0 ?null:parcel$$3 .readInt();
        miniTransactionListHistory$$5 .setLastPage(lastPage$$2);
        int int$$2 = parcel$$3 .readInt();
        ArrayList<com.nornerix.mbankcore.model.TransactionDetail> list$$0;
        // A negative size stands for a null list, which stays distinct from an empty list of size
        // 0.
        if (int$$2 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new ArrayList<com.nornerix.mbankcore.model.TransactionDetail>(int$$2);
            for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                com.nornerix.mbankcore.model.TransactionDetail transactionDetail$$1 ;
                transactionDetail$$1 = com.nornerix.mbankcore.model.TransactionDetail$$Parcelable.read(parcel$$3, identityMap$$1);
                list$$0 .add(transactionDetail$$1);
            }
        }
        miniTransactionListHistory$$5 .setTransactionList(list$$0);
        int int$$4 = parcel$$3 .readInt();
        Integer currentPage$$1 = int$$4 < 0 ?null:parcel$$3 .readInt();
        miniTransactionListHistory$$5 .setCurrentPage(currentPage$$1);
        com.nornerix.mbankcore.model.MiniTransactionListHistory miniTransactionListHistory$$4 = miniTransactionListHistory$$5;
        // Registers the finished object under the id read from the parcel, so later occurrences of
        // that id in the same parcel resolve to it.
        identityMap$$1 .put(_id$$0, miniTransactionListHistory$$4);
        return miniTransactionListHistory$$5;
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
