/*
 * Carries one review-refusal configuration record between services as a plain Serializable bean: a
 * Long id, a Byte sector, three text fields and a deleted flag. Each field is read and written
 * through its own getter and setter, with no checks or derived values.
 */
package com.zennerix.adsmedia.facade.model.reviewrefuseconfig;

import java.io.Serializable;

public class ReviewRefuseConfigRO implements Serializable{

    /**
     * Kept fixed so that serialized copies stay readable across builds while the field set is
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private Long id;
    private Byte sector;
    private String refuseReason;
    private String advise;
    private String mediaShowReason;
    /**
     * Held as a Boolean wrapper, so it can be null as well as true or false, and unboxing an unset
     * getter result into a boolean throws NullPointerException.
     */
    private Boolean deletedFlag;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Byte getSector() {
        return sector;
    }

    public void setSector(Byte sector) {
        this.sector = sector;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getAdvise() {
        return advise;
    }

    public void setAdvise(String advise) {
        this.advise = advise;
    }

    public String getMediaShowReason() {
        return mediaShowReason;
    }

    public void setMediaShowReason(String mediaShowReason) {
        this.mediaShowReason = mediaShowReason;
    }

    public Boolean getDeletedFlag() {
        return deletedFlag;
    }

    public void setDeletedFlag(Boolean deletedFlag) {
        this.deletedFlag = deletedFlag;
    }
}
