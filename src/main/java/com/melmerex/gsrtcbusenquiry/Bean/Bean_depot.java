/*
 * Holds one depot's name and contact number, both fixed at construction and read by the list
 * adapter's rows and filter.
 */
package com.melmerex.gsrtcbusenquiry.Bean;

public class Bean_depot {

    private String depotName;
    private String depotContact;

    public Bean_depot(String depotName, String depotContact)
    {
        this.depotName = depotName;
        this.depotContact = depotContact;
    }

    public String getDepotName() {
        return depotName;
    }

    public String getDepotContact() {
        return depotContact;
    }
}
