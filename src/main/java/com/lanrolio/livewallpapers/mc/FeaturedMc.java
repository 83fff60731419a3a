/*
 * A plain holder filled through setters. getTitle and getFileName return the same fields as
 * getFeatureText and getFolderName, so each pair always reads one value.
 */
package com.lanrolio.livewallpapers.mc;

import com.lanrolio.livewallpapers.pojoclasses.Wallpaper;

import java.util.ArrayList;

/**
 * One category of the bundled lists (AssetsModels): its shown title, the asset file name of its
 * tile, the API's main and sub category ids, and its wallpapers once they are loaded (null until
 * then) with the last page loaded and the category's last page.
 */
public class FeaturedMc {
    private String featureText;
    private String folderName;
    private String primaryId;
    private String secondaryId;
    /**
     * Stays null until setData is called.
     */
    private ArrayList<Wallpaper> data;
    /**
     * Both page numbers are 0 until set, as int fields default to zero in Java.
     */
    private int currentPage;
    private int lastPage;

    public String getFeatureText() {
        return featureText;
    }

    public void setFeatureText(String featureText) {
        this.featureText = featureText;
    }

    /** The shown title: the localized feature text. */
    public String getTitle() {
        return featureText;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    /** The tile's asset name (without ".webp"): the folder name. */
    public String getFileName() {
        return folderName;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public void setSecondaryId(String secondaryId) {
        this.secondaryId = secondaryId;
    }

    public ArrayList<Wallpaper> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getData.
     */
    public void setData(ArrayList<Wallpaper> data) {
        this.data = data;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }
}
