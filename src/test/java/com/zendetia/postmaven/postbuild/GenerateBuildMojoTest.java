/*
 * Checks that generateClasspaths quotes each path, doubles its backslashes and ends each entry
 * with a comma, joining entries with the platform line separator.
 */
package com.zendetia.postmaven.postbuild;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class GenerateBuildMojoTest
{
    @Test
    public void generateClasspathsDoublesBackslashesAndDropsFirstLineBreak()
    {
        String nl = System.getProperty("line.separator");
        // The path a\b.jar must come out as "a\\b.jar", with no line break before the first entry.
        assertEquals("\"a\\\\b.jar\"," + nl + "\"c.jar\",",
            GenerateBuildMojo.generateClasspaths(Arrays.asList("a\\b.jar", "c.jar")));
    }
}
