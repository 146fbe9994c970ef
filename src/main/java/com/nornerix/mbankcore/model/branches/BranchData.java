package com.nornerix.mbankcore.model.branches;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The bundled branch list (asset branches.json): {"branches": [{"name": …, "description": …}]}.
 */
public class BranchData {

    @SerializedName("branches")
    @Expose
    private ArrayList<Branch> branches;

    public ArrayList<Branch> getBranches() {
        return branches;
    }
}
