package com.obbetia.user.resource;

/** A partner's resource: cooperation id + resource id name it; name, icon and what opens it. */
public class SkyResourceApiParam {
    public String cooperationId;
    public String resourceId;
    public String resourseName;
    public String resourceIconUrl;
    public SkyResourceAction action;

    public void setCooperationId(String cooperationId) {
        this.cooperationId = cooperationId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setName(String name) {
        this.resourseName = name;
    }

    public void setIconUrl(String iconUrl) {
        this.resourceIconUrl = iconUrl;
    }

    public void setAction(SkyResourceAction action) {
        this.action = action;
    }
}
