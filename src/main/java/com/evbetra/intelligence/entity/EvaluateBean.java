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

        public OrderTypeBean orderType;
        public String orderInfo;
        /**
         * Milliseconds, as is evaluationTime.
         */
        public Long createdTime;
        /**
         * value 1 not evaluated, 2 evaluated, 3 timed out.
         */
        public EvaluationStatusBean evaluationStatus;
        /**
         * value 1 to 5 stars.
         */
        public EvaluationLevelBean evaluationLevel;
        public String evaluationInfo;
        public Long evaluationTime;

        public RowsBean() {
        }

        public OrderTypeBean getOrderType() {
            return orderType;
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public Long getCreatedTime() {
            return createdTime;
        }

        public EvaluationStatusBean getEvaluationStatus() {
            return evaluationStatus;
        }

        public EvaluationLevelBean getEvaluationLevel() {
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
            dest.writeParcelable(orderType, flags);
            dest.writeString(orderInfo);
            dest.writeValue(createdTime);
            dest.writeParcelable(evaluationStatus, flags);
            dest.writeParcelable(evaluationLevel, flags);
            dest.writeString(evaluationInfo);
            dest.writeValue(evaluationTime);
        }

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

        protected RowsBean(Parcel in) {
            orderType = in.readParcelable(OrderTypeBean.class.getClassLoader());
            orderInfo = in.readString();
            createdTime = (Long) in.readValue(Long.class.getClassLoader());
            evaluationStatus = in.readParcelable(EvaluationStatusBean.class.getClassLoader());
            evaluationLevel = in.readParcelable(EvaluationLevelBean.class.getClassLoader());
            evaluationInfo = in.readString();
            evaluationTime = (Long) in.readValue(Long.class.getClassLoader());
        }

        /**
         * 2 repair, 3 complaint, 4 suggestion.
         */
        public static class OrderTypeBean implements Parcelable {

            public String label;
            public Integer value;

            public OrderTypeBean() {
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

            public static final Parcelable.Creator<OrderTypeBean> CREATOR = new Parcelable.Creator<OrderTypeBean>() {

                @Override
                public OrderTypeBean createFromParcel(Parcel source) {
                    return new OrderTypeBean(source);
                }

                @Override
                public OrderTypeBean[] newArray(int size) {
                    return new OrderTypeBean[size];
                }
            };

            protected OrderTypeBean(Parcel in) {
                label = in.readString();
                value = (Integer) in.readValue(Integer.class.getClassLoader());
            }
        }

        public static class EvaluationStatusBean implements Parcelable {

            public String label;
            public Integer value;

            public EvaluationStatusBean() {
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

            public static final Parcelable.Creator<EvaluationStatusBean> CREATOR = new Parcelable.Creator<EvaluationStatusBean>() {

                @Override
                public EvaluationStatusBean createFromParcel(Parcel source) {
                    return new EvaluationStatusBean(source);
                }

                @Override
                public EvaluationStatusBean[] newArray(int size) {
                    return new EvaluationStatusBean[size];
                }
            };

            protected EvaluationStatusBean(Parcel in) {
                label = in.readString();
                value = (Integer) in.readValue(Integer.class.getClassLoader());
            }
        }

        public static class EvaluationLevelBean implements Parcelable {

            public String label;
            public Integer value;

            public EvaluationLevelBean() {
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

            public static final Parcelable.Creator<EvaluationLevelBean> CREATOR = new Parcelable.Creator<EvaluationLevelBean>() {

                @Override
                public EvaluationLevelBean createFromParcel(Parcel source) {
                    return new EvaluationLevelBean(source);
                }

                @Override
                public EvaluationLevelBean[] newArray(int size) {
                    return new EvaluationLevelBean[size];
                }
            };

            protected EvaluationLevelBean(Parcel in) {
                label = in.readString();
                value = (Integer) in.readValue(Integer.class.getClassLoader());
            }
        }
    }
}
