/*
 * Removes the build directory and the generated script. Both are removed only when the build
 * directory exists; with no build directory, a leftover generated script is kept.
 */
package com.zendetia.postmaven.postbuild;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;

/**
 * Goal which deletes the build directory and the generated build script.
 *
 * @goal clean
 *
 * @phase clean
 */
public class PostCleanMojo extends AbstractPostilionBuildMojo
{
    public void execute() throws MojoExecutionException, MojoFailureException {
        try {
            File dir = new File("build");
            // The relative "build" path resolves against the process working directory.
            if ( !dir.exists() )
            {
                return;
            }
            
            File generatedFile = new File(buildGeneratedFile);
            if ( generatedFile.exists() )
            {
                generatedFile.delete();
            }
            getLog().info("Deleting " + dir.getAbsolutePath());
            // Deletes the directory and everything inside it.
            FileUtils.deleteDirectory(dir);
        } catch (IOException e) {
            throw new MojoExecutionException("Problem deleting build directory", e);
        }
    }
}
