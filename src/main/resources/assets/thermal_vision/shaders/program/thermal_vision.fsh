#version 150

uniform sampler2D DiffuseSampler;
uniform float Fade;

in vec2 texCoord;

out vec4 fragColor;

void main() {
    vec3 scene = texture(DiffuseSampler, texCoord).rgb;
    float luminance = dot(scene, vec3(0.299, 0.587, 0.114));
    vec3 cold = mix(vec3(0.02, 0.05, 0.16), vec3(0.55, 0.85, 1.0), luminance);
    fragColor = vec4(mix(scene, cold, Fade), 1.0);
}
