package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A denomination table maps the model's output codes to the notes its code lists. */
public class CatalogueTest {
    @Test
    public void plnTableMapsACodeToItsNote() {
        assertEquals(100f, ((OutputSpec) PlnLevels.levelsByValue.get(3)).number, 0f);
    }
}
