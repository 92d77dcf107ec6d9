package com.zendetia.postmaven.postbuild;

import org.apache.maven.plugin.AbstractMojo;

/**
 * Base for every goal here, so all of them use the same generated script path.
 */
public abstract class AbstractPostilionBuildMojo extends AbstractMojo
{
	/**
     * Name and path of generated file.
     * 
     * @parameter property="buildGeneratedFile" default-value="src/main/build.generated.py"
     * @required
     */
	protected String buildGeneratedFile;
}
