/*
 * Identifies one displayed item by id and type and carries optional meta and detail, which
 * ShowRecord copies into a report. equals and hashCode use only id and type, so it can serve as
 * the ShowLogger map key while meta and detail differ between calls.
 */
package com.selnevo.logsdk.entry;

public class ShowOriginData {
    private String id;
    private String type;
    private String meta;
    private Object detail;

    public ShowOriginData(String id, String type) {
        this.id = id;
        this.type = type;
    }

    /**
     * id and type must be non-null, because equals and hashCode call methods on them.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ShowOriginData == false) return false;
        if (getId().equals(((ShowOriginData) obj).getId()) && getType().equals(((ShowOriginData) obj).getType())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The sum of the two hashes stays consistent with equals, since both use only id and type.
        return getId().hashCode() + getType().hashCode();
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }


    @Override
    public String toString() {
        return "ShowLogOfOriginData{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", meta='" + meta + '\'' +
                ", detail=" + detail +
                '}';
    }
}
