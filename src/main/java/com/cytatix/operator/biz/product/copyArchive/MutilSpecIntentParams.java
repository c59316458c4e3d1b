package com.cytatix.operator.biz.product.copyArchive;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.List;

/**
 * What the copied product's full-screen SKU price table (CopyProductDetailMultiSpecActivity,
 * extra "intent_params") shows: the product, its units, the unit and price type chosen on the
 * detail screen and the price ratio. The product and units travel as SerializeUtils bytes.
 */
public class MutilSpecIntentParams implements Parcelable {
    public int unitIndex;
    public Product product;
    public List<Product.Unit> units;
    public int priceIndex;
    public double priceRatio = 1.0;

    public MutilSpecIntentParams() {
    }

    protected MutilSpecIntentParams(Parcel in) {
        unitIndex = in.readInt();
        product = SerializeUtils.deserialize(in.createByteArray());
        units = SerializeUtils.deserialize(in.createByteArray());
        priceIndex = in.readInt();
        priceRatio = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(unitIndex);
        dest.writeByteArray(SerializeUtils.serialize(product));
        dest.writeByteArray(SerializeUtils.serialize(units));
        dest.writeInt(priceIndex);
        dest.writeDouble(priceRatio);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MutilSpecIntentParams> CREATOR = new Creator<MutilSpecIntentParams>() {
        @Override
        public MutilSpecIntentParams createFromParcel(Parcel in) {
            return new MutilSpecIntentParams(in);
        }

        @Override
        public MutilSpecIntentParams[] newArray(int size) {
            return new MutilSpecIntentParams[size];
        }
    };
}
