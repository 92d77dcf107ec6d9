/*
 * Runs the generated script under python with the argument "java" and fails the build if the
 * script is absent, cannot be started or exits unsuccessfully. The script must already exist, so
 * the generating goal has to run first in the same build or a previous one.
 */
package com.zendetia.postmaven.postbuild;

import java.io.File;
import java.io.IOException;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.ExecuteException;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;

/**
 * Goal which runs the generated build script with "java".
 *
 * @goal source
 *
 * @phase package
 */
public class PostSourceMojo extends AbstractPostilionBuildMojo
{
    public void execute() throws MojoExecutionException, MojoFailureException {
        try {
            File generatedFile = new File(buildGeneratedFile);
            if ( !generatedFile.exists() )
            {
                throw new MojoExecutionException("Object file does not exist " + buildGeneratedFile);
            }
            
            // "python" is looked up on the system PATH of the process.
            CommandLine line = new CommandLine("python");
            line.addArgument(buildGeneratedFile);
            line.addArgument("java");
            
            getLog().info(line.toString());
            DefaultExecutor executor = new DefaultExecutor();
            // DefaultExecutor treats only exit code 0 as success by default and throws
            // ExecuteException otherwise, so failures usually arrive in the catch block below.
            int exitValue = executor.execute(line);
            if ( exitValue != 0 )
            {
                throw new MojoExecutionException("Problem executing build java, return code " + exitValue );
            }
        } catch (ExecuteException e) {
            throw new MojoExecutionException("Problem executing build java", e);
        } catch (IOException e) {
            throw new MojoExecutionException("Problem executing build java", e);
        }
    }
}
