/*
 * Fills in a template build script: each line of the template is copied to the generated path, any
 * line holding the dependencies placeholder is swapped for a quoted list of the files in
 * target/dependencies, and the project version placeholder is replaced with the Maven project
 * version. execute builds the list text first, through getClasspaths and generateClasspaths, then
 * deletes any old output, makes sure its parent directory exists and streams the template across.
 */
package com.zendetia.postmaven.postbuild;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.project.MavenProject;

/**
 * Goal which generates the build script with dependencies and version filled in.
 *
 * @goal touch
 *
 * @phase process-sources
 */
public class GenerateBuildMojo extends AbstractPostilionBuildMojo
{
    private static final String NL = System.getProperty("line.separator");
    
    /**
     * Each path gets a leading separator, surrounding quotes, doubled backslashes and a trailing
     * comma, so ["a\b", "c"] becomes "a\\b", then "c", on the next line, each ending in a comma.
     * The first separator is cut off at the end; getClasspaths only calls this with a non-empty
     * list.
     */
    public static String generateClasspaths(List<String> fileList)
    {
        StringBuilder sb = new StringBuilder();
        for(String file : fileList )
        {
            sb.append(NL);
            sb.append("\"");
            // Backslashes are doubled so Windows paths stay literal inside the script's quoted
            // strings.
            sb.append(file.replace("\\", "\\\\"));
            sb.append("\",");
        }
        // Removes the separator added before the first entry, so the list starts on the
        // placeholder's own line.
        return sb.toString().substring(NL.length());
    }
            
    /**
     * Name and path of build.py BEFORE generation.
     *
     * @parameter property="buildFile" default-value="Build.py"
     * @required
     */
    private String buildFile;

    /**
     * @parameter property="project"
     * @required
     */
    private MavenProject project;

    public void execute() throws MojoExecutionException, MojoFailureException
    {
        try {
            getLog().info("Generating build.generated.py");
            
            // The list is built before any file is touched, so the dependency directory is read
            // once per run.
            String classpaths = getClasspaths();
            File orig = new File(buildFile);
            File generated = new File(buildGeneratedFile);
            if ( generated.exists() )
            {
                getLog().info("Deleting existing " + generated.getAbsolutePath());
                generated.delete();
            }
            
            // The absolute form is used because a bare relative name such as "x.py" has no parent
            // of its own and would give null here.
            File parentDir = generated.getAbsoluteFile().getParentFile();
            if ( !parentDir.exists() )
            {
                getLog().info("Making directories " + parentDir.getAbsolutePath());
                parentDir.mkdirs();
            }
            getLog().info("Original file: " + orig.getAbsolutePath());
            getLog().info("Generated file: " + generated.getAbsolutePath());
            
            try (BufferedReader reader = new BufferedReader(new FileReader(orig));
                FileWriter writer = new FileWriter(generated))
            {
                String line = reader.readLine(); 
                while( line != null )
                {
                    String write = line;
                    // The whole line is replaced, so any other text on a placeholder line is
                    // dropped from the output.
                    if (line.contains("${postilion.dependencies}"))
                    {
                        write = classpaths;
                    }
                    // This tests and rewrites the original line, so on a line holding both
                    // placeholders the version wins and the dependency list is lost.
                    if (line.contains("${project.version}"))
                    {
                        write = line.replace("${project.version}", project.getVersion());
                    }
                    writer.write(write);
                    // The platform separator is written after every line, so the output gets this
                    // system's line endings and ends with one.
                    writer.write(NL);
                
                    line = reader.readLine(); 
                }
            }
        } catch (IOException e) {
            throw new MojoExecutionException("Problem deleting build directory", e);
        }
    }

    /**
     * Returns an empty string when target/dependencies is missing or empty. The path is relative to
     * the process working directory. Entries keep listFiles order, which is unspecified.
     */
    private String getClasspaths()
    {
        File dir= new File("target/dependencies");
        if ( !dir.exists() )
        {
            return "";
        }
        
        File[] files = dir.listFiles();
        if ( files.length == 0 )
        {
            return "";
        }
        
        List<String> fileList = new ArrayList<String>();
        for (File f : files) {
            fileList.add(f.getPath());
        }
        return generateClasspaths(fileList);
    }
}
