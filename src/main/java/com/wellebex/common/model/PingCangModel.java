package com.wellebex.common.model;

/**
 * A contract with close (平仓) orders sent this session: the directions closed ("1" buy to close a
 * short, "0" sell to close a long, one character per order) and whether the matching long (bull)
 * or short (bear) position has been seen in the latest position query.
 */
public class PingCangModel {
    /**
     * There is no setter, so the contract is fixed at construction.
     */
    private String contractCode;
    /**
     * One character per close order. setDirections replaces the whole string; it does not append.
     */
    private String directions;
    /**
     * Both flags start false until the position query sets them.
     */
    private boolean bullFlag;
    private boolean bearFlag;

    public PingCangModel(String contractCode, String directions) {
        this.contractCode = contractCode;
        this.directions = directions;
    }

    public String getContractCode() {
        return contractCode;
    }

    public String getDirections() {
        return directions;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public boolean hasBullFlag() {
        return bullFlag;
    }

    public void setBullFlag(boolean bullFlag) {
        this.bullFlag = bullFlag;
    }

    public boolean hasBearFlag() {
        return bearFlag;
    }

    public void setBearFlag(boolean bearFlag) {
        this.bearFlag = bearFlag;
    }
}
