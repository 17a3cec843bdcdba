package com.evbetra.intelligence.entity;

/**
 * One JPush alias operation, handed to TagAliasOperatorHelper.handleAction.
 */
public class TagAliasBean {

    private int action;
    private String alias;
    /**
     * true when the operation is about the alias rather than tags.
     */
    private boolean isAliasAction;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public boolean isAliasAction() {
        return isAliasAction;
    }

    public void setAliasAction(boolean aliasAction) {
        isAliasAction = aliasAction;
    }
}
