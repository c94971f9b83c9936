/*
 * Lists puzzle image categories, each with a short id and display names in English, Spanish and
 * German. The id builds the category's logo asset path and a package name, and getLocalizedName
 * picks the display name from the locale's language.
 */
package app.puzzle;

import java.util.Locale;

/**
 * Image categories with their names in English, Spanish and German
 */
public enum Category {
    TRAVEL("travel", "Travel", "Viaje", "Reise"),
    EUROPE("europe", "Europe", "Europa", "Europa"),
    SPRING("spring", "Spring", "Primavera", "Frühling"),
    RABBITS("rabbits", "Rabbits", "Conejos", "Kaninchen"),
    PETS("pets", "Pets", "Mascotas", "Haustiere"),
    SMOOTHIES("smoothies", "Smoothies", "Batidos", "Smoothies"),
    WEATHER("weather", "Weather", "Clima", "Wetter"),
    HOTELS("hotels", "Hotels", "Hoteles", "Hotels"),
    BALTIC("baltic", "Baltic", "Báltico", "Ostsee"),
    ALPS("alps", "Alps", "Alpes", "Alpen"),
    /**
     * Some display names are cut short with two dots, as here, while others such as SOUTH_AMERICA
     * use a plain abbreviation.
     */
    MEDITERRANEAN("mediterranean", "Mediterran..", "Mediterrán..", "Mittelmeer"),
    CARIBBEAN("caribbean", "Caribbean", "Caribe", "Karibik"),
    SOUTH_AMERICA("southamerica", "South Am.", "América S.", "Südamerika"),
    AUSTRALIA("australia", "Australia", "Australia", "Australien"),
    CASTLES("castles", "Castles", "Castillos", "Burgen"),
    FANTASY("fantasy", "Fantasy", "Fantasía", "Fantasie"),
    AFRICA("africa", "Africa", "África", "Afrika"),
    SNAKES("snakes", "Snakes", "Serpientes", "Schlangen"),
    ASIA("asia", "Asia", "Asia", "Asien"),
    CORALS("corals", "Corals", "Corales", "Korallen"),
    FOOD("food", "Food", "Comida", "Essen"),
    /**
     * The German name here is the same as the one for BABY_ANIMALS, so a display name alone does
     * not identify a constant.
     */
    WILD_ANIMALS("wildanimals", "Wild", "Salvaje", "Tiere"),
    NATURE("nature", "Nature", "Naturaleza", "Natur"),
    HELICOPTERS("helicopters", "Helicopters", "Helicopteros", "Hubschrauber"),
    MONKEYS("monkeys", "Monkeys", "Monos", "Affen"),
    PLANES("planes", "Planes", "Aviones", "Flugzeuge"),
    PUPPIES("puppies", "Puppies", "Cachorros", "Welpen"),
    CACTUS("cactus", "Cactus", "Cactus", "Kaktus"),
    WAVES("waves", "Waves", "Olas", "Wellen"),
    LANDSCAPES("landscapes", "Landscapes", "Paisajes", "Landschaft"),
    VEGGIES("veggies", "Veggies", "Verduras", "Gemüse"),
    XMAS("xmas", "Christmas", "Navidad", "Weihnacht"),
    PALMS("palms", "Palm Trees", "Palmeras", "Palmen"),
    FIELDS("fields", "Fields", "Campos", "Felder"),
    SAFARI("safari", "Safari", "Safari", "Safari"),
    RIVERS("rivers", "Rivers", "Ríos", "Flüsse"),
    STREETS("streets", "Streets", "Calles", "Strassen"),
    AUTUMN("autumn", "Autumn", "Otoño", "Herbst"),
    CRUISE_SHIPS("cruiseships", "Ships", "Cruceros", "Schiffe"),
    CAKES("cakes", "Cakes", "Tartas", "Kuchen"),
    FRUITS("fruits", "Fruits", "Frutas", "Früchte"),
    MOTORCYCLES("motorcycles", "Motorcycles", "Motocicletas", "Motorräder"),
    GLACIERS("glaciers", "Glaciers", "Glaciares", "Gletscher"),
    BUSES("buses", "Buses", "Autobuses", "Busse"),
    BABIES("babies", "Babies", "Bebés", "Babies"),
    KITTENS("kittens", "Kittens", "Gatitos", "Kätzchen"),
    TRACTORS("tractors", "Tractors", "Tractores", "Traktoren"),
    WINTER("winter", "Winter", "Invierno", "Winter"),
    DESERTS("deserts", "Deserts", "Desiertos", "Wüsten"),
    REPTILES("reptiles", "Reptiles", "Reptiles", "Reptilien"),
    YOUR_PICS("yourpics", "Your Pics", "Tus Fotos", "Deine Bilder"),
    MUSHROOMS("mushrooms", "Mushrooms", "Setas", "Pilze"),
    FORESTS("forests", "Forests", "Bosques", "Wälder"),
    POOLS("pools", "Pools", "Piscinas", "Pools"),
    HORSES("horses", "Horses", "Caballos", "Pferde"),
    BUTTERFLIES("butterflies", "Butterflies", "Mariposas", "Schmetter.."),
    FLOWERS("flowers", "Flowers", "Flores", "Blumen"),
    BIRDS("birds", "Birds", "Pájaros", "Vögel"),
    LAKES("lakes", "Lakes", "Lagos", "Seen"),
    WATERFALLS("waterfalls", "Waterfalls", "Cataratas", "Wasserfälle"),
    BEACHES("beaches", "Beaches", "Playas", "Strände"),
    CITIES("cities", "Cities", "Ciudades", "Städte"),
    CARS("cars", "Cars", "Coches", "Autos"),
    MOUNTAINS("mountains", "Mountains", "Montañas", "Berge"),
    BABY_ANIMALS("babyanimals", "Animals", "Animales", "Tiere"),
    /**
     * The semicolon ends the constant list, and this order is the order values() returns.
     */
    SPACE("space", "Space", "Espacio", "Weltraum");

    /**
     * Assigned only in the constructor; every id is lowercase with no separators, so it goes
     * straight into the path and package name.
     */
    private String id, englishName, spanishName, germanName;

    /**
     * Arguments are the id, then the English, Spanish and German names, in that order.
     */
    Category(String id, String englishName, String spanishName, String germanName) {
        this.id = id;
        this.englishName = englishName;
        this.spanishName = spanishName;
        this.germanName = germanName;
    }

    /**
     * TRAVEL, for example, gives img-ui/logo_travel.png.
     */
    public String getLogoPath() {
        return "img-ui/logo_" + this.id + ".png";
    }

    /**
     * The id sits between a fixed prefix and an .android suffix, so WILD_ANIMALS yields a name
     * ending in wildanimals.android.
     */
    public String getPackageName() {
        return "com.zalderix.tilepuzzles." + this.id + ".android";
    }

    /**
     * Only the language part of the locale counts: es_MX gives the Spanish name, de_AT the German
     * one, and any other language, including fr, falls back to English.
     */
    public String getLocalizedName(Locale locale) {
        if("es".equals(locale.getLanguage())) {
            return spanishName;
        } else if("de".equals(locale.getLanguage())) {
            return germanName;
        } else {
            return englishName;
        }
    }

}
