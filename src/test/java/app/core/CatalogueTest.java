package app.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A denomination table maps the model's output codes to the notes its code lists. */
public class CatalogueTest {
    private static float value(Object note) {
        return ((OutputSpec) note).number;
    }

    @Test
    public void plnTableMapsCodesToItsNotes() {
        float[] expected = {10f, 100f, 20f, 200f, 50f, 500f};
        for (int code = 2; code <= 7; code++) {
            assertEquals(expected[code - 2], value(PlnLevels.levelsByValue.get(code)), 0f);
        }
        assertEquals(null, PlnLevels.levelsByValue.get(8));
    }

    @Test
    public void freeNotesAreTheFlaggedOnesLowestFirst() {
        List<Float> free = new ArrayList<>();
        for (Object note : (List<?>) LocaleOption.INSTANCE.countryCount$delegate.getValue()) {
            free.add(value(note));
        }
        assertEquals(List.of(10f, 20f), free);
    }
}
