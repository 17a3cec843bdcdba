/*
 * Holds the evaluation list data in Gson-filled public fields and makes each row Parcelable so it
 * can travel in an Intent. RowsBean.writeToParcel writes its seven fields in a fixed order,
 * nesting each ValueLabelBean through writeParcelable, and the Parcel constructor reads them back
 * in that same order. The CREATOR fields are what Parcel uses to rebuild each class.
 */
package com.evbetra.intelligence.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * data of the evaluation list, read through {@code BaseResponse<EvaluateBean>}.
 */
public class EvaluateBean {

    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One finished work order. Parcelable so it can be passed to EvaluateInfoActivity. orderType,
     * evaluationStatus and evaluationLevel are objects with value and label, not plain numbers.
     */
    public static class RowsBean implements Parcelable {

        public ValueLabelBean orderType;
        public String orderInfo;
        /**
         * Milliseconds, as is evaluationTime.
         */
        public Long createdTime;
        /**
         * value 1 not evaluated, 2 evaluated, 3 timed out.
         */
        public ValueLabelBean evaluationStatus;
        /**
         * value 1 to 5 stars.
         */
        public ValueLabelBean evaluationLevel;
        public String evaluationInfo;
        public Long evaluationTime;

        /**
         * Declaring the Parcel constructor removes the implicit no-argument one, so it is written
         * out here.
         */
        public RowsBean() {
        }

        public ValueLabelBean getOrderType() {
            return orderType;
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public Long getCreatedTime() {
            return createdTime;
        }

        public ValueLabelBean getEvaluationStatus() {
            return evaluationStatus;
        }

        public ValueLabelBean getEvaluationLevel() {
            return evaluationLevel;
        }

        public String getEvaluationInfo() {
            return evaluationInfo;
        }

        public Long getEvaluationTime() {
            return evaluationTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable stores the class name before the fields and accepts null, so a row
            // without orderType comes back with it null.
            dest.writeParcelable(orderType, flags);
            dest.writeString(orderInfo);
            // writeValue is used for the boxed Long because it tags the type and accepts null,
            // which writeLong cannot.
            dest.writeValue(createdTime);
            dest.writeParcelable(evaluationStatus, flags);
            dest.writeParcelable(evaluationLevel, flags);
            dest.writeString(evaluationInfo);
            dest.writeValue(evaluationTime);
        }

        /**
         * Parcel finds this field by reflection, so it has to stay public, static and named
         * CREATOR.
         */
        public static final Parcelable.Creator<RowsBean> CREATOR = new Parcelable.Creator<RowsBean>() {

            @Override
            public RowsBean createFromParcel(Parcel source) {
                return new RowsBean(source);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };

        /**
         * Reads must follow the exact order of writeToParcel; swapping two lines would shift every
         * later field.
         */
        protected RowsBean(Parcel in) {
            // The class loader lets readParcelable find ValueLabelBean's CREATOR.
            orderType = in.readParcelable(ValueLabelBean.class.getClassLoader());
            orderInfo = in.readString();
            // readValue gives back null for a null that was written, so the cast keeps a missing
            // time null.
            createdTime = (Long) in.readValue(Long.class.getClassLoader());
            evaluationStatus = in.readParcelable(ValueLabelBean.class.getClassLoader());
            evaluationLevel = in.readParcelable(ValueLabelBean.class.getClassLoader());
            evaluationInfo = in.readString();
            evaluationTime = (Long) in.readValue(Long.class.getClassLoader());
        }

        /**
         * A value with its label, the shape of orderType (2 repair, 3 complaint, 4 suggestion),
         * evaluationStatus and evaluationLevel.
         */
        public static class ValueLabelBean implements Parcelable {

            public String label;
            public Integer value;

            public ValueLabelBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(label);
                dest.writeValue(value);
            }

            public static final Parcelable.Creator<ValueLabelBean> CREATOR = new Parcelable.Creator<ValueLabelBean>() {

                @Override
                public ValueLabelBean createFromParcel(Parcel source) {
                    return new ValueLabelBean(source);
                }

                @Override
                public ValueLabelBean[] newArray(int size) {
                    return new ValueLabelBean[size];
                }
            };

            protected ValueLabelBean(Parcel in) {
                label = in.readString();
                // Same order as writeToParcel, label first, then the boxed value, which may be
                // null.
                value = (Integer) in.readValue(Integer.class.getClassLoader());
            }
        }
    }
}
