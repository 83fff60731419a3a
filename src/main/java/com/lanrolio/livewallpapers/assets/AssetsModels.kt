/*
 * Builds the app's fixed catalogues as in-memory lists: one language list and three category lists
 * of FeaturedMc entries. The category lists are set apart by primaryId, which is "1" in get4kList,
 * "2" in both live lists and "4" in getQuotesList. Each method fills a new ArrayList on every
 * call, so callers own the result and can sort or trim it without changing later calls. Category
 * labels come from the given Context, so they follow that Context's locale at the moment of the
 * call. Folder names and ids are literal strings that do not change with the language.
 */
package com.lanrolio.livewallpapers.assets

import android.content.Context
import com.lanrolio.livewallpapers.R
import com.lanrolio.livewallpapers.mc.FeaturedMc
import com.lanrolio.livewallpapers.pojoclasses.LanguageRecyclerMC

/**
 * Being a Kotlin object, it has one shared instance and no constructor. Callers use it as
 * AssetsModels.get4kList(context), and the methods can be called in any order with no setup first.
 */
object AssetsModels {

    const val assetAddress = "file:///android_asset/"

    /**
     * Returns thirteen languages, with English first and the rest in the order written below,
     * which is not alphabetical: French and Korean come after Vietnamese. Each code is a
     * two-letter ISO 639-1 language code with no region, so "zh" does not pick simplified or
     * traditional script, and "uk" is the Ukrainian language, not a country. The names are literal
     * English strings, not resources, so they read the same whatever the device locale.
     */
    fun createLanguageList(): ArrayList<LanguageRecyclerMC> {
        val featureArrayList = ArrayList<LanguageRecyclerMC>()

        // Each run block gives featuredMc its own scope, which is why the next block can declare
        // the same local name again. Every block creates a new LanguageRecyclerMC, so no two list
        // slots share an object.
        run {
            val featuredMc = LanguageRecyclerMC()
            featuredMc.name = "English"
            featuredMc.code = "en"
            featureArrayList.add(featuredMc)
        }


        run {
            val featuredMc = LanguageRecyclerMC()
            featuredMc.name = "Arabic"
            featuredMc.code = "ar"
            featureArrayList.add(featuredMc)
        }
        run {
            val featuredMc = LanguageRecyclerMC()
            featuredMc.name = "Chinese"
            featuredMc.code = "zh"
            featureArrayList.add(featuredMc)
        }
        run {
            val featuredMc = LanguageRecyclerMC()
            featuredMc.name = "German"
            featuredMc.code = "de"
            featureArrayList.add(featuredMc)
        }
        run {
            val featuredMc = LanguageRecyclerMC()
            featuredMc.name = "Japanese"
            featuredMc.code = "ja"
            featureArrayList.add(featuredMc)
        }

        run {
            val featuredMc = LanguageRecyclerMC()
            featuredMc.name = "Portuguese"
            featuredMc.code = "pt"
            featureArrayList.add(featuredMc)
        }
        run {
            val featuredMc = LanguageRecyclerMC()
            featuredMc.name = "Spanish"
            featuredMc.code = "es"
            featureArrayList.add(featuredMc)
        }
        run {
            val featuredMc = LanguageRecyclerMC()
            featuredMc.name = "Vietnamese"
            featuredMc.code = "vi"
            featureArrayList.add(featuredMc)
        }
        run {
            val featuredMc = LanguageRecyclerMC()
            featuredMc.name = "French"
            featuredMc.code = "fr"
            featureArrayList.add(featuredMc)
        }
        run {
            val featuredMc = LanguageRecyclerMC()
            featuredMc.name = "Korean"
            featuredMc.code = "ko"
            featureArrayList.add(featuredMc)
        }
        run {
            val featuredMc = LanguageRecyclerMC()
            featuredMc.name = "Russian"
            featuredMc.code = "ru"
            featureArrayList.add(featuredMc)
        }
        run {
            val featuredMc = LanguageRecyclerMC()
            featuredMc.name = "Turkish"
            featuredMc.code = "tr"
            featureArrayList.add(featuredMc)
        }
        // Ukrainian is added last, at index 12. A language added after this block would land at
        // index 13 and leave every earlier index where it is.
        run {
            val featuredMc = LanguageRecyclerMC()
            featuredMc.name = "Ukrainian"
            featuredMc.code = "uk"
            featureArrayList.add(featuredMc)
        }

        // Two calls give two separate lists of separate objects. The method takes no input, so it
        // has no empty or failing case.
        return featureArrayList
    }

    /**
     * Builds 26 categories, all with primaryId "1", running from AI Art to Minimal in the order
     * they are added. The same label can carry different ids in different lists: Anime is "1"/"12"
     * here but "2"/"33" in getLiveList, so the id pair, not the label, tells entries apart. The
     * Context is only used to read strings and is never stored.
     */
    fun get4kList(context: Context): ArrayList<FeaturedMc> {
        val featureArrayList = ArrayList<FeaturedMc>()

        // each category gets its own FeaturedMc instance
        var nFeaturedMc = FeaturedMc()
        // The label comes from a string resource, but the folder name is a fixed literal, and the
        // two need not match. For example, R.string.Super_Hero is paired with "Superheroes" and
        // R.string.Food with "Food & Drink".
        nFeaturedMc.featureText = context.getString(R.string.AI_Art)
        nFeaturedMc.setFolderName("AI Art")
        nFeaturedMc.primaryId = "1"
        nFeaturedMc.secondaryId = "60"
        featureArrayList.add(nFeaturedMc)
        // The list holds references, so a fresh object is needed after each add. If one object
        // were reused, every slot would point to it and show only the last category's values.
        nFeaturedMc = FeaturedMc()

        nFeaturedMc.setFeatureText(context.getString(R.string.Anime))
        nFeaturedMc.setFolderName("Anime")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("12")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()


        nFeaturedMc.setFeatureText(context.getString(R.string.Neon))
        nFeaturedMc.setFolderName("Neon")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("17")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()

        nFeaturedMc.setFeatureText(context.getString(R.string.VaporWave))
        nFeaturedMc.setFolderName("Vaporwave")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("46")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()

        nFeaturedMc.setFeatureText(context.getString(R.string.Dope))
        nFeaturedMc.setFolderName("Dope")
        // This "1" is the secondaryId. With primaryId also "1", Dope is the only entry in these
        // lists whose two ids are equal.
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("1")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Abstract))
        nFeaturedMc.setFolderName("Abstract")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("39")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.NFTs_Art))
        // Folder names can contain spaces and '&', as in "NFT Art", "Food & Drink" and "Black &
        // White". They are stored exactly as written, and nothing in this object escapes or
        // normalises them.
        nFeaturedMc.setFolderName("NFT Art")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("50")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()

        nFeaturedMc.setFeatureText(context.getString(R.string.Space))
        nFeaturedMc.setFolderName("Space")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("18")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Nature))
        nFeaturedMc.setFolderName("Nature")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("3")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Animals))
        nFeaturedMc.setFolderName("Animals")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("11")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Entertainment))
        nFeaturedMc.setFolderName("Entertainment")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("40")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Microchips))
        nFeaturedMc.setFolderName("Microchip")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("15")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Pixel_Art))
        nFeaturedMc.setFolderName("Pixel Art")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("49")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Sports))
        nFeaturedMc.setFolderName("Sports")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("19")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Logos))
        nFeaturedMc.setFolderName("Logos")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("42")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        // The secondaryIds in this method are not in numeric order: Superheroes is 31, between
        // Logos at 42 and Food & Drink at 14. Position in the list comes only from the order of
        // the add calls.
        nFeaturedMc.setFeatureText(context.getString(R.string.Super_Hero))
        nFeaturedMc.setFolderName("Superheroes")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("31")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Food))
        nFeaturedMc.setFolderName("Food & Drink")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("14")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Motor))
        nFeaturedMc.setFolderName("Motor")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("16")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Skulls))
        nFeaturedMc.setFolderName("Skull")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("44")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Music))
        nFeaturedMc.setFolderName("Music")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("41")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Aesthetics))
        nFeaturedMc.setFolderName("Aesthetics")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("48")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Holiday_Mood))
        nFeaturedMc.setFolderName("Holidays Mood")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("63")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Gradients))
        nFeaturedMc.setFolderName("Gardient")
        nFeaturedMc.setPrimaryId("1")
        // Across the four lists, no secondaryId value appears under two different primaryIds. The
        // two live lists do repeat each other's pairs exactly.
        nFeaturedMc.setSecondaryId("68")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Kawaii))
        nFeaturedMc.setFolderName("Kawaii")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("70")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Punch_Hole))
        nFeaturedMc.setFolderName("Punch Hole")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("71")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        // Minimal is the last entry, at index 25. Appending a new category after it keeps every
        // existing index the same.
        nFeaturedMc.setFeatureText(context.getString(R.string.Minimal))
        nFeaturedMc.setFolderName("Minimal")
        nFeaturedMc.setPrimaryId("1")
        nFeaturedMc.setSecondaryId("72")
        featureArrayList.add(nFeaturedMc)

        // The list has 26 entries and is rebuilt on every call, re-reading each label from the
        // Context.
        return featureArrayList
    }


    /**
     * Returns 15 live categories, all with primaryId "2", from Abstract to Black & White. Labels,
     * ids and order match getLiveList2 entry for entry. Only three folder names differ: "Auto",
     * "Flowers" and "Mountains" here, against "Cars", "Flower" and "Mountain" there. The two
     * methods build their own objects, so editing an id in one does not change the other.
     */
    fun getLiveList(context: Context): ArrayList<FeaturedMc> {
        val featureArrayList = ArrayList<FeaturedMc>()

        // The first entry is created here, and every later entry gets a new FeaturedMc right after
        // the previous add, following the same pattern as get4kList.
        var nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Abstract))
        nFeaturedMc.setFolderName("Abstract")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("37")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Animals))
        nFeaturedMc.setFolderName("Animals")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("20")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Anime))
        nFeaturedMc.setFolderName("Anime")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("33")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        // This is the same R.string.Auto label and "2"/"21" pair as in getLiveList2, but with the
        // folder name "Auto".
        nFeaturedMc.setFeatureText(context.getString(R.string.Auto))
        nFeaturedMc.setFolderName("Auto")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("21")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Food))
        nFeaturedMc.setFolderName("Food")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("24")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.City_Life))
        nFeaturedMc.setFolderName("City Life")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("22")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Flowers))
        nFeaturedMc.setFolderName("Flowers")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("23")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Games))
        nFeaturedMc.setFolderName("Games")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("34")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Mountains))
        nFeaturedMc.setFolderName("Mountains")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("36")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Neon))
        nFeaturedMc.setFolderName("Neon")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("26")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Space))
        nFeaturedMc.setFolderName("Space")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("27")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Sports))
        nFeaturedMc.setFolderName("Sports")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("28")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Tech))
        nFeaturedMc.setFolderName("Tech")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("29")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Water))
        nFeaturedMc.setFolderName("Water")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("30")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Black_White))
        nFeaturedMc.setFolderName("Black & White")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("43")
        featureArrayList.add(nFeaturedMc)
        // Returns 15 entries. Because each entry is a new object, changes a caller makes to them
        // do not reach the next call's list.
        return featureArrayList
    }

    /**
     * Each entry equals its getLiveList counterpart at the same index except for folderName.
     * Comparing the two results by primaryId and secondaryId therefore pairs them one to one,
     * index for index.
     */
    fun getLiveList2(context: Context): ArrayList<FeaturedMc> {
        val featureArrayList = ArrayList<FeaturedMc>()

        var nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Abstract))
        nFeaturedMc.setFolderName("Abstract")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("37")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Animals))
        nFeaturedMc.setFolderName("Animals")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("20")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Anime))
        nFeaturedMc.setFolderName("Anime")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("33")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Auto))
        // R.string.Auto is paired with the folder name "Cars" here, while the id pair "2"/"21"
        // stays the same as in getLiveList.
        nFeaturedMc.setFolderName("Cars")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("21")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Food))
        nFeaturedMc.setFolderName("Food")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("24")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.City_Life))
        nFeaturedMc.setFolderName("City Life")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("22")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Flowers))
        // The singular "Flower" is used here, against "Flowers" in getLiveList, with the same
        // label and the id pair "2"/"23".
        nFeaturedMc.setFolderName("Flower")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("23")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Games))
        nFeaturedMc.setFolderName("Games")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("34")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Mountains))
        // The singular "Mountain" is used here, against "Mountains" in getLiveList, and the ids
        // stay "2"/"36".
        nFeaturedMc.setFolderName("Mountain")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("36")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Neon))
        nFeaturedMc.setFolderName("Neon")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("26")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Space))
        nFeaturedMc.setFolderName("Space")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("27")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Sports))
        nFeaturedMc.setFolderName("Sports")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("28")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Tech))
        nFeaturedMc.setFolderName("Tech")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("29")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Water))
        nFeaturedMc.setFolderName("Water")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("30")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Black_White))
        nFeaturedMc.setFolderName("Black & White")
        nFeaturedMc.setPrimaryId("2")
        nFeaturedMc.setSecondaryId("43")
        featureArrayList.add(nFeaturedMc)
        // Like getLiveList, this returns 15 entries in a new list on every call.
        return featureArrayList
    }


    /**
     * Six quote categories, all with primaryId "4". Their secondaryIds run from 61 to 67, except
     * 63, which get4kList gives to Holidays Mood under primaryId "1".
     */
    fun getQuotesList(context: Context): ArrayList<FeaturedMc> {

        val featureArrayList = ArrayList<FeaturedMc>()

        // Calm is added first even though its secondaryId 64 is higher than the next three (61,
        // 62, 65). List order follows the order of insertion, not the ids.
        var nFeaturedMc = FeaturedMc()
        nFeaturedMc.featureText = context.getString(R.string.Calm)
        nFeaturedMc.setFolderName("Calm")
        nFeaturedMc.primaryId = "4"
        nFeaturedMc.secondaryId = "64"
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()

        nFeaturedMc.setFeatureText(context.getString(R.string.Motivation))
        nFeaturedMc.setFolderName("Motivation")
        nFeaturedMc.setPrimaryId("4")
        nFeaturedMc.setSecondaryId("61")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()


        nFeaturedMc.setFeatureText(context.getString(R.string.Inspirational))
        nFeaturedMc.setFolderName("Inspirational")
        nFeaturedMc.setPrimaryId("4")
        nFeaturedMc.setSecondaryId("62")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()

        nFeaturedMc.setFeatureText(context.getString(R.string.Success))
        nFeaturedMc.setFolderName("Success")
        nFeaturedMc.setPrimaryId("4")
        nFeaturedMc.setSecondaryId("65")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Wisdom))
        nFeaturedMc.setFolderName("Wisdom")
        nFeaturedMc.setPrimaryId("4")
        nFeaturedMc.setSecondaryId("66")
        featureArrayList.add(nFeaturedMc)
        nFeaturedMc = FeaturedMc()
        nFeaturedMc.setFeatureText(context.getString(R.string.Faith))
        nFeaturedMc.setFolderName("Faith")
        nFeaturedMc.setPrimaryId("4")
        nFeaturedMc.setSecondaryId("67")
        featureArrayList.add(nFeaturedMc)
        // Returns the six entries from Calm to Faith, with labels read from the Context at the
        // time of the call.
        return featureArrayList
    }

}
