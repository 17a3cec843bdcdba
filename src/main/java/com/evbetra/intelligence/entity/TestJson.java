/*
 * Holds a tree of plain mutable values with no logic of its own. The top level keeps a flag, a
 * message, a code, two numbers and a BodyBean. BodyBean wraps one BodyBean1 with identifier,
 * measurement and threshold fields, and BodyBean1 holds one WarningEnableStatusBean and one
 * FailsafeEnableStatusBean. Values go in only through setters and come out through getters, with
 * no method checking, converting or copying anything. Objects are linked by reference, so a getter
 * returns the same nested instance that is stored.
 */
package com.evbetra.intelligence.entity;

/**
 * Has only the implicit no-argument constructor, so a new instance starts at false, 0 and null
 * until setters fill it. It does not override equals, hashCode or toString, so two instances with
 * identical values are still unequal under equals.
 */
public class TestJson {

    /**
     * Being a primitive boolean, this can never be null. An instance whose setter was never called
     * reads false, the same as one explicitly set to false.
     */
    private boolean result;
    private String message;
    /**
     * Stays null until setBody is called, so any chain such as getBody().getBody() throws
     * NullPointerException on an instance that was never filled.
     */
    private BodyBean body;
    private String code;
    /**
     * Primitive long with default 0L; an unset value and an explicit zero look the same to
     * callers.
     */
    private long nowTime;
    /**
     * Unlike nowTime this is an int, so it holds at most 2147483647. Any wider value has to be
     * narrowed by the caller before setDelaytime accepts it.
     */
    private int delaytime;

    /**
     * Uses the is-prefix allowed for boolean getters under JavaBeans naming, so the readable
     * property name is result, not isResult.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored reference itself, not a copy. Changes made through the returned BodyBean
     * are seen by every holder of this TestJson.
     */
    public BodyBean getBody() {
        return body;
    }

    /**
     * Accepts null and any instance without checks. Passing the same BodyBean to two parents makes
     * them share one mutable object.
     */
    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public int getDelaytime() {
        return delaytime;
    }

    public void setDelaytime(int delaytime) {
        this.delaytime = delaytime;
    }

    /**
     * Declared static, so it can be created without an enclosing TestJson instance, as new
     * TestJson.BodyBean(). Tools that build objects by reflection from a no-argument constructor
     * can use it for that reason. Its only state is one BodyBean1 reference.
     */
    public static class BodyBean {

        /**
         * Shared target of both setBody and setBody1. Whichever of the two ran last decides the
         * value that getBody returns.
         */
        private BodyBean1 body;

        public BodyBean1 getBody() {
            return body;
        }

        /**
         * Writes exactly the same field as setBody. Under JavaBeans naming it forms a separate
         * write-only property called body1, because there is no getBody1. Calling setBody1(x) and
         * then getBody() returns x.
         */
        public void setBody1(BodyBean1 body) {
            this.body = body;
        }

        /**
         * The setter paired with getBody. Together they form the read-write property body, while
         * setBody1 reaches the same field under another name.
         */
        public void setBody(BodyBean1 body) {
            this.body = body;
        }

        /**
         * Static nested class, so it is built as new TestJson.BodyBean.BodyBean1() with no outer
         * instances needed. Every field is private with one getter and one setter. Primitive
         * fields default to 0 or 0.0, and String and nested-bean fields default to null, so zero
         * and absent cannot be told apart for the primitives.
         */
        public static class BodyBean1 {

            /**
             * Identifiers are kept as Strings with no format check. An empty string and null are
             * both accepted and stored as given.
             */
            private String subDeviceId;
            private String uuid;
            private int deviceType;
            private int address;
            private int onlineStatus;
            private int onoffStatus;
            private int onoffMode;
            /**
             * Kept as a String, while voltageRMS and other readings are doubles. Arithmetic or
             * comparison on this value first needs an explicit parse, and the parse fails on null
             * or non-numeric text.
             */
            private String currentRMS;
            private String leakageCurrent;
            /**
             * A primitive double, so a reading that was never set shows as 0.0. NaN and the
             * infinities are accepted unchanged, since the setter does no checks.
             */
            private double voltageRMS;
            /**
             * Int fields such as this one cut off any fraction before the setter is called. For
             * example, a caller narrowing 12.9 with a cast passes 12.
             */
            private int powerRealTime;
            private int reactivePower;
            private double powerFactor;
            private double frequency;
            private double temperature;
            private double totalElectricity;
            private int rotationTimes;
            private int faultTimes;
            /**
             * Nested flag group held by reference. It stays null until setWarningEnableStatus is
             * called, and it is separate from the int warningEnable field below. Nothing here
             * keeps the two in agreement.
             */
            private WarningEnableStatusBean warningEnableStatus;
            private FailsafeEnableStatusBean failsafeEnableStatus;
            /**
             * A plain int next to the WarningEnableStatusBean object. Setting one never updates
             * the other, so callers that rely on both must set both.
             */
            private int warningEnable;
            private int failsafeEnable;
            private int faultLockingEnable;
            private int overVoltageEnable;
            /**
             * Threshold values of the limit, voltage and pressure-loss kinds are Strings. The
             * leakage-current, power and temperature thresholds further down are ints, so code
             * comparing a reading to a threshold has to know which type each field uses.
             */
            private String limitCurrentWarningValue;
            private String limitCurrentProtectValue;
            private String overVoltageWarningValue;
            private String overVoltageProtectValue;
            private String underVoltageWarningValue;
            private String underVoltageProtectValue;
            private String pressureLossWarningValue;
            private String pressureLossProtectValue;
            /**
             * Int thresholds start at 0 when unset. A comparison against an unset threshold
             * therefore uses 0, not a missing value.
             */
            private int leakageCurrentWarningValue;
            private int leakageCurrentProtectValue;
            private int limitPowerWarningValue;
            private int limitPowerProtectValue;
            /**
             * Also a String like the limit-current thresholds, so it keeps its text exactly as
             * set, including leading zeros or spaces.
             */
            private String remainingElectricityWarningValue;
            private String remainingElectricityProtectValue;
            /**
             * The temperature threshold is an int, while temperature itself is a double. For
             * example, a reading of 70.4 compared with a threshold of 70 has to be done in double
             * arithmetic to keep the fraction.
             */
            private int overTemperatureWarningValue;
            private int overTemperatureProtectValue;
            private int lowTemperatureWarningValue;
            private int lowTemperatureProtectValue;
            /**
             * Plain int with no unit enforced by the code. The value is stored exactly as passed,
             * including negatives.
             */
            private int underVoltageTime;
            private int voltageRecoveryTime;
            /**
             * An int with default 0. Any ratio that divides by it fails with ArithmeticException
             * in integer division, or gives Infinity or NaN in double division, if it was never
             * set.
             */
            private int ratedCurrent;
            private String deviceModel;

            public String getSubDeviceId() {
                return subDeviceId;
            }

            public void setSubDeviceId(String subDeviceId) {
                this.subDeviceId = subDeviceId;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public int getDeviceType() {
                return deviceType;
            }

            public void setDeviceType(int deviceType) {
                this.deviceType = deviceType;
            }

            public int getAddress() {
                return address;
            }

            public void setAddress(int address) {
                this.address = address;
            }

            public int getOnlineStatus() {
                return onlineStatus;
            }

            public void setOnlineStatus(int onlineStatus) {
                this.onlineStatus = onlineStatus;
            }

            public int getOnoffStatus() {
                return onoffStatus;
            }

            public void setOnoffStatus(int onoffStatus) {
                this.onoffStatus = onoffStatus;
            }

            public int getOnoffMode() {
                return onoffMode;
            }

            public void setOnoffMode(int onoffMode) {
                this.onoffMode = onoffMode;
            }

            public String getCurrentRMS() {
                return currentRMS;
            }

            public void setCurrentRMS(String currentRMS) {
                this.currentRMS = currentRMS;
            }

            public String getLeakageCurrent() {
                return leakageCurrent;
            }

            public void setLeakageCurrent(String leakageCurrent) {
                this.leakageCurrent = leakageCurrent;
            }

            public double getVoltageRMS() {
                return voltageRMS;
            }

            public void setVoltageRMS(double voltageRMS) {
                this.voltageRMS = voltageRMS;
            }

            public int getPowerRealTime() {
                return powerRealTime;
            }

            public void setPowerRealTime(int powerRealTime) {
                this.powerRealTime = powerRealTime;
            }

            public int getReactivePower() {
                return reactivePower;
            }

            public void setReactivePower(int reactivePower) {
                this.reactivePower = reactivePower;
            }

            public double getPowerFactor() {
                return powerFactor;
            }

            public void setPowerFactor(double powerFactor) {
                this.powerFactor = powerFactor;
            }

            public double getFrequency() {
                return frequency;
            }

            public void setFrequency(double frequency) {
                this.frequency = frequency;
            }

            public double getTemperature() {
                return temperature;
            }

            public void setTemperature(double temperature) {
                this.temperature = temperature;
            }

            public double getTotalElectricity() {
                return totalElectricity;
            }

            public void setTotalElectricity(double totalElectricity) {
                this.totalElectricity = totalElectricity;
            }

            public int getRotationTimes() {
                return rotationTimes;
            }

            public void setRotationTimes(int rotationTimes) {
                this.rotationTimes = rotationTimes;
            }

            public int getFaultTimes() {
                return faultTimes;
            }

            public void setFaultTimes(int faultTimes) {
                this.faultTimes = faultTimes;
            }

            /**
             * Returns the live nested object or null. Callers should null-check before reading its
             * status fields.
             */
            public WarningEnableStatusBean getWarningEnableStatus() {
                return warningEnableStatus;
            }

            /**
             * Stores the reference as given. Two BodyBean1 instances given the same object share
             * its status fields from then on.
             */
            public void setWarningEnableStatus(WarningEnableStatusBean warningEnableStatus) {
                this.warningEnableStatus = warningEnableStatus;
            }

            /**
             * Returns the stored reference, null until setFailsafeEnableStatus has run.
             */
            public FailsafeEnableStatusBean getFailsafeEnableStatus() {
                return failsafeEnableStatus;
            }

            /**
             * Replaces the whole group in one step. Status values from the previous object are not
             * merged into the new one.
             */
            public void setFailsafeEnableStatus(FailsafeEnableStatusBean failsafeEnableStatus) {
                this.failsafeEnableStatus = failsafeEnableStatus;
            }

            public int getWarningEnable() {
                return warningEnable;
            }

            public void setWarningEnable(int warningEnable) {
                this.warningEnable = warningEnable;
            }

            public int getFailsafeEnable() {
                return failsafeEnable;
            }

            public void setFailsafeEnable(int failsafeEnable) {
                this.failsafeEnable = failsafeEnable;
            }

            public int getFaultLockingEnable() {
                return faultLockingEnable;
            }

            public void setFaultLockingEnable(int faultLockingEnable) {
                this.faultLockingEnable = faultLockingEnable;
            }

            public int getOverVoltageEnable() {
                return overVoltageEnable;
            }

            public void setOverVoltageEnable(int overVoltageEnable) {
                this.overVoltageEnable = overVoltageEnable;
            }

            public String getLimitCurrentWarningValue() {
                return limitCurrentWarningValue;
            }

            public void setLimitCurrentWarningValue(String limitCurrentWarningValue) {
                this.limitCurrentWarningValue = limitCurrentWarningValue;
            }

            public String getLimitCurrentProtectValue() {
                return limitCurrentProtectValue;
            }

            public void setLimitCurrentProtectValue(String limitCurrentProtectValue) {
                this.limitCurrentProtectValue = limitCurrentProtectValue;
            }

            public String getOverVoltageWarningValue() {
                return overVoltageWarningValue;
            }

            public void setOverVoltageWarningValue(String overVoltageWarningValue) {
                this.overVoltageWarningValue = overVoltageWarningValue;
            }

            public String getOverVoltageProtectValue() {
                return overVoltageProtectValue;
            }

            public void setOverVoltageProtectValue(String overVoltageProtectValue) {
                this.overVoltageProtectValue = overVoltageProtectValue;
            }

            public String getUnderVoltageWarningValue() {
                return underVoltageWarningValue;
            }

            public void setUnderVoltageWarningValue(String underVoltageWarningValue) {
                this.underVoltageWarningValue = underVoltageWarningValue;
            }

            public String getUnderVoltageProtectValue() {
                return underVoltageProtectValue;
            }

            public void setUnderVoltageProtectValue(String underVoltageProtectValue) {
                this.underVoltageProtectValue = underVoltageProtectValue;
            }

            public String getPressureLossWarningValue() {
                return pressureLossWarningValue;
            }

            public void setPressureLossWarningValue(String pressureLossWarningValue) {
                this.pressureLossWarningValue = pressureLossWarningValue;
            }

            public String getPressureLossProtectValue() {
                return pressureLossProtectValue;
            }

            public void setPressureLossProtectValue(String pressureLossProtectValue) {
                this.pressureLossProtectValue = pressureLossProtectValue;
            }

            public int getLeakageCurrentWarningValue() {
                return leakageCurrentWarningValue;
            }

            public void setLeakageCurrentWarningValue(int leakageCurrentWarningValue) {
                this.leakageCurrentWarningValue = leakageCurrentWarningValue;
            }

            public int getLeakageCurrentProtectValue() {
                return leakageCurrentProtectValue;
            }

            public void setLeakageCurrentProtectValue(int leakageCurrentProtectValue) {
                this.leakageCurrentProtectValue = leakageCurrentProtectValue;
            }

            public int getLimitPowerWarningValue() {
                return limitPowerWarningValue;
            }

            public void setLimitPowerWarningValue(int limitPowerWarningValue) {
                this.limitPowerWarningValue = limitPowerWarningValue;
            }

            public int getLimitPowerProtectValue() {
                return limitPowerProtectValue;
            }

            public void setLimitPowerProtectValue(int limitPowerProtectValue) {
                this.limitPowerProtectValue = limitPowerProtectValue;
            }

            public String getRemainingElectricityWarningValue() {
                return remainingElectricityWarningValue;
            }

            public void setRemainingElectricityWarningValue(String remainingElectricityWarningValue) {
                this.remainingElectricityWarningValue = remainingElectricityWarningValue;
            }

            public String getRemainingElectricityProtectValue() {
                return remainingElectricityProtectValue;
            }

            public void setRemainingElectricityProtectValue(String remainingElectricityProtectValue) {
                this.remainingElectricityProtectValue = remainingElectricityProtectValue;
            }

            public int getOverTemperatureWarningValue() {
                return overTemperatureWarningValue;
            }

            public void setOverTemperatureWarningValue(int overTemperatureWarningValue) {
                this.overTemperatureWarningValue = overTemperatureWarningValue;
            }

            public int getOverTemperatureProtectValue() {
                return overTemperatureProtectValue;
            }

            public void setOverTemperatureProtectValue(int overTemperatureProtectValue) {
                this.overTemperatureProtectValue = overTemperatureProtectValue;
            }

            public int getLowTemperatureWarningValue() {
                return lowTemperatureWarningValue;
            }

            public void setLowTemperatureWarningValue(int lowTemperatureWarningValue) {
                this.lowTemperatureWarningValue = lowTemperatureWarningValue;
            }

            public int getLowTemperatureProtectValue() {
                return lowTemperatureProtectValue;
            }

            public void setLowTemperatureProtectValue(int lowTemperatureProtectValue) {
                this.lowTemperatureProtectValue = lowTemperatureProtectValue;
            }

            public int getUnderVoltageTime() {
                return underVoltageTime;
            }

            public void setUnderVoltageTime(int underVoltageTime) {
                this.underVoltageTime = underVoltageTime;
            }

            public int getVoltageRecoveryTime() {
                return voltageRecoveryTime;
            }

            public void setVoltageRecoveryTime(int voltageRecoveryTime) {
                this.voltageRecoveryTime = voltageRecoveryTime;
            }

            public int getRatedCurrent() {
                return ratedCurrent;
            }

            public void setRatedCurrent(int ratedCurrent) {
                this.ratedCurrent = ratedCurrent;
            }

            public String getDeviceModel() {
                return deviceModel;
            }

            public void setDeviceModel(String deviceModel) {
                this.deviceModel = deviceModel;
            }

            /**
             * Static nested type holding nine int status fields, eight grouped by condition plus
             * one overall field. Each is read and written on its own and defaults to 0, and no
             * method links one field to another.
             */
            public static class WarningEnableStatusBean {

                private int overCurrentStatus;
                private int overVoltageStatus;
                private int underVoltageStatus;
                private int pressureLossStatus;
                private int overloadStatus;
                private int electricityStatus;
                private int overTemperatureStatus;
                private int lowTemperatureStatus;
                /**
                 * Field, getter and setter all use this exact spelling. The JavaBeans property
                 * name taken from the accessors is therefore waningEnableStatus, and any
                 * name-based mapping must use that spelling.
                 */
                private int waningEnableStatus;

                public int getOverCurrentStatus() {
                    return overCurrentStatus;
                }

                public void setOverCurrentStatus(int overCurrentStatus) {
                    this.overCurrentStatus = overCurrentStatus;
                }

                public int getOverVoltageStatus() {
                    return overVoltageStatus;
                }

                public void setOverVoltageStatus(int overVoltageStatus) {
                    this.overVoltageStatus = overVoltageStatus;
                }

                public int getUnderVoltageStatus() {
                    return underVoltageStatus;
                }

                public void setUnderVoltageStatus(int underVoltageStatus) {
                    this.underVoltageStatus = underVoltageStatus;
                }

                public int getPressureLossStatus() {
                    return pressureLossStatus;
                }

                public void setPressureLossStatus(int pressureLossStatus) {
                    this.pressureLossStatus = pressureLossStatus;
                }

                public int getOverloadStatus() {
                    return overloadStatus;
                }

                public void setOverloadStatus(int overloadStatus) {
                    this.overloadStatus = overloadStatus;
                }

                public int getElectricityStatus() {
                    return electricityStatus;
                }

                public void setElectricityStatus(int electricityStatus) {
                    this.electricityStatus = electricityStatus;
                }

                public int getOverTemperatureStatus() {
                    return overTemperatureStatus;
                }

                public void setOverTemperatureStatus(int overTemperatureStatus) {
                    this.overTemperatureStatus = overTemperatureStatus;
                }

                public int getLowTemperatureStatus() {
                    return lowTemperatureStatus;
                }

                public void setLowTemperatureStatus(int lowTemperatureStatus) {
                    this.lowTemperatureStatus = lowTemperatureStatus;
                }

                /**
                 * Returns the overall field on its own. It is not computed from the eight
                 * per-condition fields above, so those may hold any values regardless of this one.
                 */
                public int getWaningEnableStatus() {
                    return waningEnableStatus;
                }

                public void setWaningEnableStatus(int waningEnableStatus) {
                    this.waningEnableStatus = waningEnableStatus;
                }
            }

            /**
             * Static nested type with eleven int status fields. It repeats the eight per-condition
             * names of WarningEnableStatusBean and adds fault-locking, over-voltage-recovery and
             * an overall field. The two classes share no base type, so code handling both must
             * treat each on its own.
             */
            public static class FailsafeEnableStatusBean {

                /**
                 * Not tied to the faultLockingEnable int in BodyBean1. Both exist and are stored
                 * separately.
                 */
                private int faultLockingStatus;
                private int overVoltageRecoveryStatus;
                /**
                 * Has the same name as the field in WarningEnableStatusBean, but belongs to a
                 * separate object. Setting one group never changes the other.
                 */
                private int overCurrentStatus;
                private int overVoltageStatus;
                private int underVoltageStatus;
                private int pressureLossStatus;
                private int overloadStatus;
                private int electricityStatus;
                private int overTemperatureStatus;
                private int lowTemperatureStatus;
                /**
                 * Shares its name with the FailsafeEnableStatusBean-typed field in BodyBean1, but
                 * here it is a plain int. getFailsafeEnableStatus returns an int on this class and
                 * an object on BodyBean1.
                 */
                private int failsafeEnableStatus;

                public int getFaultLockingStatus() {
                    return faultLockingStatus;
                }

                public void setFaultLockingStatus(int faultLockingStatus) {
                    this.faultLockingStatus = faultLockingStatus;
                }

                public int getOverVoltageRecoveryStatus() {
                    return overVoltageRecoveryStatus;
                }

                public void setOverVoltageRecoveryStatus(int overVoltageRecoveryStatus) {
                    this.overVoltageRecoveryStatus = overVoltageRecoveryStatus;
                }

                public int getOverCurrentStatus() {
                    return overCurrentStatus;
                }

                public void setOverCurrentStatus(int overCurrentStatus) {
                    this.overCurrentStatus = overCurrentStatus;
                }

                public int getOverVoltageStatus() {
                    return overVoltageStatus;
                }

                public void setOverVoltageStatus(int overVoltageStatus) {
                    this.overVoltageStatus = overVoltageStatus;
                }

                public int getUnderVoltageStatus() {
                    return underVoltageStatus;
                }

                public void setUnderVoltageStatus(int underVoltageStatus) {
                    this.underVoltageStatus = underVoltageStatus;
                }

                public int getPressureLossStatus() {
                    return pressureLossStatus;
                }

                public void setPressureLossStatus(int pressureLossStatus) {
                    this.pressureLossStatus = pressureLossStatus;
                }

                public int getOverloadStatus() {
                    return overloadStatus;
                }

                public void setOverloadStatus(int overloadStatus) {
                    this.overloadStatus = overloadStatus;
                }

                public int getElectricityStatus() {
                    return electricityStatus;
                }

                public void setElectricityStatus(int electricityStatus) {
                    this.electricityStatus = electricityStatus;
                }

                public int getOverTemperatureStatus() {
                    return overTemperatureStatus;
                }

                public void setOverTemperatureStatus(int overTemperatureStatus) {
                    this.overTemperatureStatus = overTemperatureStatus;
                }

                public int getLowTemperatureStatus() {
                    return lowTemperatureStatus;
                }

                public void setLowTemperatureStatus(int lowTemperatureStatus) {
                    this.lowTemperatureStatus = lowTemperatureStatus;
                }

                /**
                 * Like every getter here, it returns the stored int directly, 0 when never set,
                 * with no range check on what setFailsafeEnableStatus stored.
                 */
                public int getFailsafeEnableStatus() {
                    return failsafeEnableStatus;
                }

                public void setFailsafeEnableStatus(int failsafeEnableStatus) {
                    this.failsafeEnableStatus = failsafeEnableStatus;
                }
            }
        }
    }
}
