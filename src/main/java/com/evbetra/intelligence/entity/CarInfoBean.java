package com.evbetra.intelligence.entity;

/**
 * data of the car info reply, read through {@code BaseResponse<CarInfoBean>}.
 */
public class CarInfoBean {

    private String plateNumber;
    private String carSpaceNum;
    /**
     * 1 normal, 2 expired.
     */
    private int carState;
    /**
     * "yyyy-MM-dd".
     */
    private String beginIndate;
    private String endIndate;
    /**
     * Monthly fee.
     */
    private double carMMoney;
    /**
     * 1 when the car has no unpaid order.
     */
    private int billState;
    /**
     * 1 normal.
     */
    private int delFlag;

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getCarSpaceNum() {
        return carSpaceNum;
    }

    public int getCarState() {
        return carState;
    }

    public String getBeginIndate() {
        return beginIndate;
    }

    public String getEndIndate() {
        return endIndate;
    }

    public double getCarMMoney() {
        return carMMoney;
    }

    public int getBillState() {
        return billState;
    }

    public int getDelFlag() {
        return delFlag;
    }
}
